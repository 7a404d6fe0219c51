package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import alloc.tree.DepartmentSelectFragment;
import app.allocation.choose.ChooseAllocationFragment;
import allocation.process.EmployeeResponse;
import app.allocation.list.AllocationEmployeeFragment;
import app.allocation.detail.presenter.ScanScreen;
import app.asset.allocdetail.AllocDetailFragment;
import app.ui.allocation.department.DepartmentAllocDetailFragment;
import employee.quota.dialog.EmployeeQuotaDialogFragment;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Allocation jobs from the app's start: J14 choose the recipient ... J20 cancel. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AllocationTest {

    @Test
    public void recipientTabsCountPendingRequestsAndListThem() throws Exception {
        AppHost host = openChooser();
        ChooseAllocationFragment chooser = fragment(host, ChooseAllocationFragment.class);
        TabLayout tabs = host.current.findViewById(R.id.tbTabLayout);

        // employees: the requesting one first, under its header, then all of the user's unit
        AllocationEmployeeFragment employees = child(chooser, AllocationEmployeeFragment.class, host);
        waitUntil(host, () -> employees.rvEmployee.getItems().size() == 5);
        List<String> names = new ArrayList<>();
        for (EmployeeResponse e : employees.rvEmployee.getItems()) names.add(e.fullName);
        assertEquals(List.of("Request allocation (1)", "Hoang Minh Duc", "All employees", "Hoang Minh Duc", "Nguyen Van An"), names);

        // departments: the unit's request among the suggestions
        tabs.getTabAt(1).select();
        host.settle();
        DepartmentSelectFragment departments = child(chooser, DepartmentSelectFragment.class, host);
        RecyclerView suggestions = departments.requireView().findViewById(R.id.rvDataSuggestion);
        waitUntil(host, () -> !departments.items.isEmpty() && suggestions.getAdapter().getItemCount() == 1 && suggestions.getChildCount() == 1);
        assertEquals("Accounting", ((TextView) suggestions.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());

        waitUntil(host, () -> String.valueOf(tabs.getTabAt(1).getText()).contains("("));
        assertEquals("Employee (1)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Department (1)", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void employeeDetailShowsHeldAssetsRequestedItemsAndQuota() throws Exception {
        AppHost host = openChooser();
        AllocationEmployeeFragment employees = child(fragment(host, ChooseAllocationFragment.class), AllocationEmployeeFragment.class, host);
        RecyclerView rows = employees.rvEmployee.getRecyclerView();
        waitUntil(host, () -> rows.getChildCount() >= 2);
        rows.getChildAt(1).performClick(); // the requesting employee, under its header
        host.waitFor(AllocationProcessActivity.class, 5000);
        fragment(host, AllocDetailFragment.class);
        assertEquals("Hoang Minh Duc", text(host, "tvEmployeeName"));
        assertEquals("Chief accountant", text(host, "tvTitleName"));

        // what the employee holds
        waitUntil(host, () -> text(host, "tvEmployeeAllocated").equals("(3)"));
        RecyclerView held = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        assertEquals(List.of("LAP-010 | Laptop HP ProBook 450 #2 | 1", "LAP-002 | Laptop ThinkPad T14 #1 | 1", "MON-018 | Monitor Dell 24 inch #3 | 1"),
                texts(held));

        // what the request asks for: a laptop (one held over the norm of one) and a monitor (within its norm of two)
        waitUntil(host, () -> text(host, "tvAllocSuggestion").equals("(2)"));
        assertEquals("1 of 2 asset types are over quota. View quota", text(host, "tvAllocQuota"));

        // the quota link lists the employee's norms
        TextView quota = (TextView) host.view("tvAllocQuota");
        ((Spanned) quota.getText()).getSpans(0, quota.length(), ClickableSpan.class)[0].onClick(quota);
        EmployeeQuotaDialogFragment dialog = child(fragment(host, AllocDetailFragment.class), EmployeeQuotaDialogFragment.class, host);
        RecyclerView norms = dialog.requireView().findViewById(R.id.rvData);
        waitUntil(host, () -> norms.getChildCount() == 3);
        assertEquals(List.of("Laptop | One laptop per employee | 1", "Monitor | Up to two monitors per employee | 2", "Office chair | One office chair per employee | 1"),
                texts(norms));
    }

    @Test
    public void departmentDetailShowsUnitAssetsAndRequestedItemsThenChooseAssetScans() throws Exception {
        AppHost host = openChooser();
        ChooseAllocationFragment chooser = fragment(host, ChooseAllocationFragment.class);
        ((TabLayout) host.view("tbTabLayout")).getTabAt(1).select();
        DepartmentSelectFragment departments = child(chooser, DepartmentSelectFragment.class, host);
        RecyclerView suggestions = departments.requireView().findViewById(R.id.rvDataSuggestion);
        waitUntil(host, () -> !departments.items.isEmpty() && suggestions.getAdapter().getItemCount() == 1 && suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        host.waitFor(AllocationProcessActivity.class, 5000);
        fragment(host, DepartmentAllocDetailFragment.class);
        assertEquals("Accounting", text(host, "tvDepartmentName"));
        assertEquals("ACME-ACC", text(host, "tvDepartmentCode"));
        assertEquals("Administration", text(host, "tvOrganization"));
        assertEquals("NV001 - Nguyen Van An", text(host, "tvEmployeeSuggestion"));

        // what the unit uses (not held by one of its employees), and what its request asks for
        waitUntil(host, () -> text(host, "tvDepartmentAllocated").equals("(5)"));
        RecyclerView used = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        waitUntil(host, () -> used.getChildCount() == 5);
        assertEquals("DSK-024 | Desk 1m2 | 10", texts(used).get(0));
        waitUntil(host, () -> text(host, "tvAllocSuggestion").equals("(1)"));
        assertTrue(texts(host.view("rvAssetSuggestion")).get(0).startsWith("Office chair | 2"));

        host.click("tvChooseAsset");
        fragment(host, ScanScreen.class);
        assertEquals(Integer.valueOf(12), AllocationProcessActivity.selectedId);
    }

    // ---- getting there ----

    /** Logs in as demo and opens the allocation recipients from the main screen. */
    private static AppHost openChooser() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        MainActivity main = host.waitFor(MainActivity.class, 8000);
        OtherActivity.builder(main).launch(ChooseAllocationFragment.class);
        host.waitFor(OtherActivity.class, 5000);
        return host;
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
            }
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> cls, AppHost host) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static void waitUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) { host.settle(); Thread.sleep(20); }
        assertTrue(host.screen(), condition.getAsBoolean());
    }

    /** The texts of a list's rows, each row's texts joined by " | ". */
    private static List<String> texts(View view) {
        RecyclerView list = (RecyclerView) view;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(joined(list.getChildAt(i)));
        return rows;
    }

    /** The first text of each row (a name, or a header's title). */
    private static List<String> names(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (String row : texts(list)) rows.add(row.split(" \\| ")[0]);
        return rows;
    }

    private static String joined(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE) continue;
                String t = joined(c);
                if (t.isEmpty()) continue;
                if (out.length() > 0) out.append(" | ");
                out.append(t);
            }
        }
        return out.toString();
    }
}
