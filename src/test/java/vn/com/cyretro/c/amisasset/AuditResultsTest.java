/*
 * Drives the app end to end under Robolectric, with a fresh backend for each test. Each test
 * starts with countAndFinish, which logs in, scans codes at one location and lands on the results
 * screen. The test then checks one of these: the overview or detail tab, a difference list, one
 * asset's fields, the not-audited list, the done screen, or the filter sheet. Lists and texts fill
 * in after screens open, so every read is guarded by waitUntil or a polling child lookup. The text
 * helpers see only rows that are laid out, which is why the tall screen qualifier matters.
 */
package vn.com.cyretro.c.amisasset;

import static vn.com.cyretro.c.amisasset.AppHost.fragment;
import static vn.com.cyretro.c.amisasset.AppHost.fragments;
import static vn.com.cyretro.c.amisasset.AppHost.waitUntil;
import static vn.com.cyretro.c.amisasset.AppHost.recycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.allocation.detail.presenter.ScanScreen;
import app.asset.audit.detail.filter.AuditFilterDialog;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.afteraudit.list.AfterAuditDetailFragment;
import app.audit.detail.AuditDiffFragment;
import app.audit.detail2.AuditDetailFragment;
import app.audit.nonaudit.NonAuditFragment;
import app.audit.screen.AuditFragment;
import app.audit.overview.AuditOverviewFragment;
import audit.done.AuditDoneFragment;
import vn.com.cyretro.c.amisasset.backend.Backend;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/**
 * Audit result jobs from the app's start: a location's results, one kind of difference, one asset's
 * result, the assets not audited, completing the audit. Each counts at "Head office - Floor 1" of the
 * year-end audit, where the books hold 33 units of 14 assets: two laptops and the chairs as booked, and a monitor
 * that the books have in the warehouse. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AuditResultsTest {
    /** Each test counts against its own stand-in, as seeded. */
    private Backend backend;

    /**
     * Runs before each test, so every test counts against a backend seeded from scratch;
     * countAndFinish puts its port into the login form.
     */
    @Before
    public void startBackend() { backend = Backend.start(); }

    /**
     * Pairs with startBackend, so each started backend is stopped after its test, whether the test
     * passed or failed.
     */
    @After
    public void stopBackend() { backend.stop(); }

    @Test
    public void overviewSetsWhatWasCountedAgainstTheBooks() throws Exception {
        // Three scans give 14 real units: one laptop, one monitor and twelve chairs, the same 1/1,
        // 1/1 and 12/12 rows the detail tab asserts below.
        AppHost host = countAndFinish("LAP-001", "MON-004", "CHR-023");
        AuditOverviewFragment overview = child(host, AuditOverviewFragment.class);
        TextView total = overview.requireView().findViewById(R.id.tvTotal);
        waitUntil(host, () -> total.getText().length() > 0);
        assertEquals("Real quantity 14 / book quantity 33", total.getText().toString());
        RecyclerView rows = overview.requireView().findViewById(R.id.rvData);
        // The overview has five rows, one per kind of difference; only Location changed is 1, for
        // the monitor booked elsewhere and accepted here.
        waitUntil(host, () -> rows.getChildCount() == 5);
        assertEquals(List.of("Quantity difference 0", "User changed 0", "Location changed 1", "Status changed 0", "Record new asset 0"),
                texts(rows, R.id.tvContent, R.id.tvQuantity));

        // the detail tab: every asset of the location, counted (x/y) or not; the total the overview read
        tab(host, 1);
        AfterAuditDetailFragment detail = child(host, AfterAuditDetailFragment.class);
        ExtRecyclerView<?, ?> list = detail.requireView().findViewById(R.id.rvData);
        waitUntil(host, () -> list.getItemCount() == 14); // the 13 booked here and the monitor found here
        assertEquals("Real quantity 14 / book quantity 33", text(detail, R.id.tvTotal));
        List<String> shown = texts(list.getRecyclerView(), R.id.tvAssetCode, R.id.tvAssetQuantity);
        // DSK-024 was never scanned, so its second number is 0 while the first keeps its 10 booked
        // units; containsAll tolerates other rows and any order.
        assertTrue(shown.toString(), shown.containsAll(List.of("CHR-023 12/12", "LAP-001 1/1", "MON-004 1/1", "DSK-024 10/0")));
    }

    @Test
    public void aDifferenceRowListsTheAssetsWithThatDifference() throws Exception {
        AppHost host = countAndFinish("LAP-001", "MON-004", "CHR-023");
        RecyclerView rows = child(host, AuditOverviewFragment.class).requireView().findViewById(R.id.rvData);
        waitUntil(host, () -> rows.getChildCount() == 5);
        // Opens the only non-zero difference row, so the list that follows must hold just the
        // monitor.
        host.tap("Location changed");
        AuditDiffFragment diff = fragment(host, AuditDiffFragment.class);
        ExtRecyclerView<?, ?> list = diff.requireView().findViewById(R.id.rvData);
        waitUntil(host, () -> list.getItemCount() == 1);
        assertEquals("Location changed: 1", text(diff, R.id.tvDescription));
        assertEquals(List.of("MON-004 Monitor Dell 24 inch #1"), texts(list.getRecyclerView(), R.id.tvAssetCode, R.id.tvAssetName));
    }

    @Test
    public void anAssetShowsItsBookedAndCountedValues() throws Exception {
        AppHost host = countAndFinish("LAP-001", "MON-004", "CHR-023");
        tab(host, 1);
        ExtRecyclerView<?, ?> list = child(host, AfterAuditDetailFragment.class).requireView().findViewById(R.id.rvData);
        waitUntil(host, () -> list.getItemCount() == 14);
        // row searches only laid-out children, so clicking MON-004 relies on all 14 rows fitting
        // the tall screen.
        row(list.getRecyclerView(), "MON-004").performClick();
        host.settle();
        // The name is written in full because the imported AuditDetailFragment, the locations
        // list, shares this simple name.
        app.audit.diffasset.AuditDetailFragment asset = fragment(host, app.audit.diffasset.AuditDetailFragment.class);
        RecyclerView rows = asset.requireView().findViewById(R.id.rvData);
        // Waits for all ten title and content pairs, because the asset's fields fill in after the
        // screen opens.
        waitUntil(host, () -> texts(rows, R.id.tvTitle, R.id.tvContent).size() == 10);
        assertEquals("Monitor Dell 24 inch #1", text(asset, R.id.tvBaseFragmentTitle));
        // booked in the warehouse, found here; quantity, condition and user as booked
        assertEquals(List.of("Asset type Monitor", "Asset code MON-004", "Asset name Monitor Dell 24 inch #1", "Quantity 1",
                        "Status Not in use", "User --", "Location in book Warehouse 1", "Location in reality Head office - Floor 1",
                        "Specification Standard configuration", "Description --"),
                texts(rows, R.id.tvTitle, R.id.tvContent));
    }

    @Test
    public void completingWithAssetsNotCountedAsksAndListsThem() throws Exception {
        AppHost host = countAndFinish("LAP-001", "MON-004", "CHR-023");
        // Waits until AuditActivity's static auditData carries notAudit before tapping next, so
        // the tap does not race that load.
        waitUntil(host, () -> AuditActivity.auditData.notAudit != null);
        host.click("tvNext");
        host.click("tvNo"); // the dialog's way to the assets not counted
        NonAuditFragment notAudited = fragment(host, NonAuditFragment.class);
        RecyclerView list = notAudited.requireView().findViewById(R.id.rvDataType);
        // 11 is the 14 assets listed at the location minus the 3 codes scanned; LAP-001 must be
        // absent because it was counted.
        waitUntil(host, () -> texts(list, R.id.tvAssetCode).size() == 11);
        assertEquals("Not audited: 11", text(notAudited, R.id.tvDescription));
        List<String> codes = texts(list, R.id.tvAssetCode);
        assertTrue(codes.toString(), codes.containsAll(List.of("DSK-024", "LAP-009", "PRN-021")) && !codes.contains("LAP-001"));
    }

    @Test
    public void completingMarksTheLocationAudited() throws Exception {
        AppHost host = countAndFinish("LAP-001", "MON-004", "CHR-023");
        waitUntil(host, () -> AuditActivity.auditData.notAudit != null);
        host.click("tvNext");
        host.click("tvYes"); // finish anyway
        AuditDoneFragment done = fragment(host, AuditDoneFragment.class);
        assertEquals("Year-end audit 2026", text(done, R.id.tvAuditName));
        assertEquals("Head office - Floor 1", text(done, R.id.tvLocation));
        // 14 is the counted total (1 + 1 + 12) and 33 the booked total, the same pair the overview
        // showed.
        assertEquals("Audited 14 assets (33)", text(done, R.id.tvQuantity));

        // Next: back to the locations, where the stand-in now has Floor 1 audited
        host.click("tvNext");
        host.waitFor(OtherActivity.class, 5000);
        // Index 1 is the second AuditDetailFragment, the list opened under Head office; the first
        // holds the audit's top-level locations.
        AuditDetailFragment locations = fragments(host, AuditDetailFragment.class).get(1);
        RecyclerView audited = locations.requireView().findViewById(R.id.rvAudit);
        // Floor 1 appears in the audited group only once completion has reached the backend and
        // the list has reloaded.
        waitUntil(host, () -> names(audited).equals(List.of("Head office - Floor 1")));
    }

    @Test
    public void closingTheDoneScreenLeavesTheMainScreenOpen() throws Exception {
        // One scan is enough here, since the test checks where closing leads rather than any
        // count.
        AppHost host = countAndFinish("LAP-001");
        waitUntil(host, () -> AuditActivity.auditData.notAudit != null);
        host.click("tvNext");
        host.click("tvYes");
        fragment(host, AuditDoneFragment.class);
        host.click("tvClose");
        host.waitFor(OtherActivity.class, 5000);
        host.back(); // from Head office's places to the audit's locations
        host.back(); // and to the Audit tab
        // host.screen() is the failure message, so a wrong screen is dumped when the assertion
        // fails.
        assertTrue(host.screen(), host.current instanceof MainActivity && !host.current.isFinishing());
    }

    @Test
    public void aFilterWithoutMatchShowsTheEmptyList() throws Exception {
        AppHost host = countAndFinish("LAP-001");
        tab(host, 1);
        AfterAuditDetailFragment detail = child(host, AfterAuditDetailFragment.class);
        ExtRecyclerView<?, ?> list = detail.requireView().findViewById(R.id.rvData);
        // 13 rather than 14: the monitor was not scanned, so only the assets booked here are
        // listed.
        waitUntil(host, () -> list.getItemCount() == 13);
        host.click("lnFilter");
        AuditFilterDialog filter = child(detail, AuditFilterDialog.class, host);
        host.tap("Asset quantity");
        host.tap("New"); // new assets recorded: none here
        host.tap("Done");
        assertEquals("New", text(filter, R.id.tvQuantity));
        // The earlier Done tap only confirmed the quantity choice, as tvQuantity reading New
        // shows; this button applies the filter.
        filter.requireView().findViewById(R.id.tvDone).performClick(); // the sheet's Filter button
        host.settle();
        View noData = detail.requireView().findViewById(R.id.flExtRecyclerViewNoData);
        waitUntil(host, () -> noData.getVisibility() == View.VISIBLE);
        // With no match, the adapter holds no items and the list's no-data view is visible
        // instead.
        assertEquals(0, list.getItemCount());
    }

    // ---- getting there ----

    /** Logs in, opens the year-end audit's "Head office - Floor 1", scans these codes and taps done: the results. */
    private AppHost countAndFinish(String... codes) throws Exception {
        // Each step waits for what it needs before acting: waitFor with a timeout for each
        // activity change, waitUntil for each list's rows.
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        // The environment points the app at this test's backend, the one startBackend opened.
        host.type("edtEnvironment", "127.0.0.1:" + backend.port());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        host.click("fivAudit");
        RecyclerView audits = recycler(fragment(host, AuditFragment.class).requireView().findViewById(R.id.rvAudit));
        waitUntil(host, () -> names(audits).contains("Year-end audit 2026"));
        host.tap("Year-end audit 2026");
        host.waitFor(OtherActivity.class, 5000);
        // Matching the quoted name makes the match exact, so a longer name such as Head office -
        // Floor 1 cannot satisfy it.
        waitUntil(host, () -> host.screen().contains("\"Head office\""));
        host.tap("Head office");
        waitUntil(host, () -> host.screen().contains("\"Head office - Floor 1\""));
        host.tap("Head office - Floor 1");
        host.waitFor(AuditActivity.class, 5000);
        ScanScreen screen = fragment(host, ScanScreen.class);
        for (String code : codes) {
            host.scan(code);
            // an asset the books have elsewhere is counted here once the user agrees
            if (code.equals("MON-004")) {
                waitUntil(host, () -> host.screen().contains("\"Yes\""));
                host.tap("Yes");
            }
            // Each code must show in the scan list before the next scan, which keeps the scans in
            // order and each one confirmed.
            RecyclerView scanned = screen.requireView().findViewById(R.id.rvSelected);
            waitUntil(host, () -> texts(scanned, R.id.tvAssetCode).contains(code));
        }
        // Done leads to the results screen; the fragment call waits for AfterAuditFragment, so
        // callers can read its tabs at once.
        screen.requireView().findViewById(R.id.tvDone).performClick();
        host.settle();
        fragment(host, AfterAuditFragment.class);
        return host;
    }

    /** Selects a tab of the results screen (0 overview, 1 detail). */
    private static void tab(AppHost host, int index) throws InterruptedException {
        // Waits for both tabs, since TabLayout.getTabAt returns null for an index not yet added.
        TabLayout tabs = fragment(host, AfterAuditFragment.class).requireView().findViewById(R.id.tbTabLayout);
        waitUntil(host, () -> tabs.getTabCount() == 2);
        tabs.getTabAt(index).select();
        host.settle();
    }

    // ---- helpers ----

    /** A fragment of that class among the results screen's own (its tabs). */
    private static <T extends Fragment> T child(AppHost host, Class<T> cls) throws InterruptedException {
        // Searches only the results screen's child fragments, so the tab fragments are found
        // rather than same-class fragments elsewhere.
        return child(fragment(host, AfterAuditFragment.class), cls, host);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> cls, AppHost host) throws InterruptedException {
        // 250 tries at least 20 ms apart give about five seconds plus settle time, after which the
        // lookup fails with a dump of the screen.
        for (int i = 0; i < 250; i++) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Requires an attached view, so callers can call requireView on the result at
                // once.
                if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
            }
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + parent.getClass().getSimpleName() + " on\n" + host.screen());
    }

    private static String text(Fragment f, int id) {
        // Casts to TextView, so an id whose view is some other type throws ClassCastException.
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** For each row shown, the texts of these views joined by a space. */
    private static List<String> texts(RecyclerView list, int... ids) {
        // Reads laid-out child views, not the adapter, so off-screen rows are missed. For
        // tvAssetCode and tvAssetQuantity a row gives "CHR-023 12/12"; ids a row lacks are
        // skipped, and a row with none of them is left out.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView v = list.getChildAt(i).findViewById(id);
                if (v != null) row.append(row.length() > 0 ? " " : "").append(v.getText());
            }
            if (row.length() > 0) rows.add(row.toString());
        }
        return rows;
    }

    /** The row shown for that asset code. */
    private static View row(RecyclerView list, String code) {
        // Compares the whole code text, so "LAP-001" never matches a longer code; only laid-out
        // rows are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(R.id.tvAssetCode);
            if (v != null && code.equals(v.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + code);
    }

    /** The tvName of each row shown. */
    private static List<String> names(RecyclerView list) {
        // Rows without a tvName are skipped, so headers or other views in the list add nothing.
        return texts(list, R.id.tvName);
    }
}
