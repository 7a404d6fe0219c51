package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.audit.detail2.AuditDetailFragment;
import app.audit.screen.AuditFragment;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Audit jobs from the app's start: J21 the audit list, J22 an audit's locations, J23 counting, J24 a new asset. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @Test
    public void auditTabListsTheUsersAudits() throws Exception {
        AppHost host = openAuditTab();
        RecyclerView list = recycler(host.current.findViewById(R.id.rvAudit));
        waitUntil(host, () -> names(list).size() == 2);
        assertEquals(List.of("Year-end audit 2026", "Warehouse spot check"), names(list));
    }

    @Test
    public void parentLocationOpensItsChildrenInTheirStatusGroups() throws Exception {
        AppHost host = openAudit("Year-end audit 2026");
        AuditDetailFragment top = fragment(host, AuditDetailFragment.class);
        RecyclerView notAudited = top.requireView().findViewById(R.id.rvNonAudit);
        waitUntil(host, () -> names(notAudited).contains("Head office"));

        host.tap("Head office");
        waitUntil(host, () -> fragments(host, AuditDetailFragment.class).size() == 2);
        AuditDetailFragment child = fragments(host, AuditDetailFragment.class).get(1);
        RecyclerView children = child.requireView().findViewById(R.id.rvNonAudit);
        waitUntil(host, () -> names(children).size() == 2);
        assertEquals(List.of("Head office - Floor 1", "Head office - Floor 2"), names(children));
        assertEquals("Head office", ((TextView) child.requireView().findViewById(R.id.tvBaseFragmentTitle)).getText().toString());
        assertEquals(View.VISIBLE, child.requireView().findViewById(R.id.tvTitleNonAudit).getVisibility());
        assertEquals(View.GONE, child.requireView().findViewById(R.id.tvTitleAudited).getVisibility());
    }

    // ---- getting there ----

    /** Logs in as demo and taps the Audit tab of the main screen. */
    private static AppHost openAuditTab() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        host.click("fivAudit");
        fragment(host, AuditFragment.class);
        return host;
    }

    /** The Audit tab, then the audit of that name: its locations. */
    private static AppHost openAudit(String name) throws Exception {
        AppHost host = openAuditTab();
        RecyclerView list = recycler(host.current.findViewById(R.id.rvAudit));
        waitUntil(host, () -> names(list).contains(name));
        host.tap(name);
        host.waitFor(OtherActivity.class, 5000);
        return host;
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            List<T> found = fragments(host, cls);
            if (!found.isEmpty()) return found.get(found.size() - 1);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static <T extends Fragment> List<T> fragments(AppHost host, Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) found.add(cls.cast(f));
        }
        return found;
    }

    private static void waitUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) { host.settle(); Thread.sleep(20); }
        assertTrue(host.screen(), condition.getAsBoolean());
    }

    /** The RecyclerView of an ExtRecyclerView (or the view itself). */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The tvName of each row shown. */
    private static List<String> names(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) rows.add(name.getText().toString());
        }
        return rows;
    }
}
