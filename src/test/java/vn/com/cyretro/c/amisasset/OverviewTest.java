package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.allocation.detail.presenter.ScanScreen;
import app.asset.fragment.AssetFragment;
import app.audit.chart.OverviewFragment;
import app.audit.screen.AuditFragment;
import app.more.MoreFragment;
import f.a.a.a.a.b.c.c.overviewchart.OverviewChartFragment;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Main screen: its tabs, the overview of the working unit, switching the working unit, a refused dashboard. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

    /** The bottom bar: each tab's screen shows in the main screen, the scan screen opens over it. */
    @Test
    public void tabsOpenTheirScreens() throws Exception {
        AppHost host = logIn("demo", "demo123");
        assertTrue(overview(host).isVisible());
        host.click("fivAsset");
        assertTrue(shown(host, AssetFragment.class));
        // turned, the screen keeps the Assets item marked
        int marked = footerColor(host, "fivAsset");
        host.recreate();
        assertTrue(shown(host, AssetFragment.class));
        assertEquals(marked, footerColor(host, "fivAsset"));
        host.click("fivScan");
        assertTrue(host.current instanceof OtherActivity);
        assertTrue(((OtherActivity) host.current).getSupportFragmentManager().getFragments().get(0) instanceof ScanScreen);
        host.back();
        host.click("fivAudit");
        assertTrue(shown(host, AuditFragment.class));
        host.click("fivMore");
        assertTrue(shown(host, MoreFragment.class));
        host.click("fivOverview");
        assertTrue(overview(host).isVisible());
    }

    /**
     * After logging in, the overview shows the working unit (the first managing one: the company) with the
     * quantities of the assets it manages by state, its pending allocation requests and the user's audits.
     */
    @Test
    public void overviewShowsTheUnitsAssetsByStatusAndPendingWork() throws Exception {
        AppHost host = logIn("demo", "demo123");
        waitUntil(host, () -> slices(host).equals(List.of(41f, 24f, 8f, 0f, 3f)) && count(host, 1).equals("1"));
        assertEquals("Acme Trading Co.", text(host, "tvUnitName"));
        assertEquals(List.of(host.current.getString(R.string.in_use), host.current.getString(R.string.not_use),
                host.current.getString(R.string.chart_title_repair), host.current.getString(R.string.other)), legend(host));
        assertEquals("4", count(host, 0)); // pending requests: two of employees, two of units
        assertEquals("Warehouse 1", text(host, "tvLocation")); // the one audit of type 0 the user is in: its card
        assertEquals("0/29", text(host, "tvProcess"));
    }

    /** Picking another managing unit in the unit dialog shows that unit's figures. */
    @Test
    public void pickingAnotherUnitShowsThatUnitsFigures() throws Exception {
        AppHost host = logIn("demo", "demo123");
        waitUntil(host, () -> slices(host).equals(List.of(41f, 24f, 8f, 0f, 3f)) && count(host, 0).equals("4"));
        host.click("lnOrganization");
        host.tap("Administration");
        waitUntil(host, () -> slices(host).equals(List.of(37f, 23f, 5f, 0f, 2f)) && count(host, 0).equals("2"));
        assertEquals("Administration", text(host, "tvUnitName"));
        assertEquals("/10/11/", MisaApplication.currentUser.mISACodeID);
    }

    /** A refused dashboard (user without the asset permission) shows its message; the chart shows no data, the rest loads. */
    @Test
    public void refusedDashboardShowsItsMessageAndTheRestStillLoads() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "multi");
        host.type("edtPassword", "multi123");
        host.click("btnLogin");
        waitUntil(host, () -> host.current.findViewById(R.id.rcvData) != null && ((RecyclerView) host.view("rcvData")).getChildCount() == 2);
        ((RecyclerView) host.view("rcvData")).getChildAt(0).performClick(); // Acme, where this user has no permission
        host.click("btnContinue");
        host.waitFor(MainActivity.class, 8000);
        StringBuilder toasts = new StringBuilder();
        waitUntil(host, () -> toasts.append(host.toasts()).toString().contains(host.current.getString(R.string.ApplicationError)));
        waitUntil(host, () -> count(host, 1).equals("1"));
        assertEquals("Acme Trading Co.", text(host, "tvUnitName"));
        assertEquals(View.VISIBLE, host.view("tvNoData").getVisibility());
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f), slices(host));
    }

    private static AppHost logIn(String user, String password) throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", user);
        host.type("edtPassword", password);
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        return host;
    }

    private static void waitUntil(AppHost host, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            host.settle();
            Thread.sleep(20);
        }
        assertTrue(host.screen(), done.getAsBoolean());
    }

    private static boolean shown(AppHost host, Class<? extends Fragment> cls) {
        Fragment f = ((MainActivity) host.current).getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && f.isVisible();
    }

    private static Fragment overview(AppHost host) {
        return ((MainActivity) host.current).getSupportFragmentManager().findFragmentByTag(OverviewFragment.class.getName());
    }

    /** The pie chart's slices, one per usage state (in use, not in use, in repair, lost, other). */
    private static List<Float> slices(AppHost host) {
        List<Float> out = new ArrayList<>();
        for (Fragment f : overview(host).getChildFragmentManager().getFragments()) {
            if (f instanceof OverviewChartFragment) ((OverviewChartFragment) f).entries.forEach(e -> out.add(e.getY()));
        }
        return out;
    }

    private static List<String> legend(AppHost host) {
        List<String> out = new ArrayList<>();
        RecyclerView rows = (RecyclerView) host.view("rvChartLegend");
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvLegend)).getText().toString());
        return out;
    }

    /** The count on the pending-task tile at this row (0 allocation, 1 audit). */
    private static String count(AppHost host, int row) {
        RecyclerView tiles = (RecyclerView) host.view("rvTaskPending");
        return tiles.getChildCount() <= row ? "" : ((TextView) tiles.getChildAt(row).findViewById(R.id.tvCount)).getText().toString();
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The colour of a footer item's word: the marked item's differs. */
    private static int footerColor(AppHost host, String id) {
        return ((TextView) host.view(id).findViewById(R.id.tvFootItemContent)).getCurrentTextColor();
    }
}
