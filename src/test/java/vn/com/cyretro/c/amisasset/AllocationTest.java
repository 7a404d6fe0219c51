/*
 * Walks the allocation flow under Robolectric, each test logging in against its own Backend, which
 * is started before the test and stopped after it. The routes build on one another: openChooser
 * logs in and opens the pending tile, openEmployee and openScanForAccounting continue from there,
 * openLocations scans two monitors and reaches the location list, and openConfirmation picks a
 * destination and keeps the host in a field. Every wait polls with host.settle and short sleeps,
 * and list contents are compared as strings built by texts from each row's visible TextViews.
 */
package vn.com.cyretro.c.amisasset;

import static vn.com.cyretro.c.amisasset.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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

import alloc.tree.DepartmentSelectFragment;
import app.allocation.choose.ChooseAllocationFragment;
import app.allocation.dialog.ConfirmDialog;
import app.allocation.dialog.NoticeDialog;
import app.base.prefs.AppPreferences;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;
import allocation.process.EmployeeResponse;
import app.allocation.list.AllocationEmployeeFragment;
import app.allocation.detail.presenter.ErrorVibrator;
import app.allocation.detail.presenter.ScanScreen;
import app.allocation.location.ChooseLocationFragment;
import app.asset.location.pick.LocationSearchDialog;
import app.asset.allocation.detail.AllocationDetailFragment;
import allocation.process2.AllocAssetFragment;
import vn.com.cyretro.c.amisasset.backend.Backend;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;
import app.asset.allocdetail.AllocDetailFragment;
import app.ui.allocation.department.DepartmentAllocDetailFragment;
import employee.quota.dialog.EmployeeQuotaDialogFragment;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/**
 * Allocation jobs from the app's start: choose the recipient, employee detail, department detail, pick
 * assets, destination, saving and its process number rule, cancel. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AllocationTest {
    /** A stand-in of its own for each test: saving an allocation changes its state. */
    private Backend backend;

    /**
     * The port of the backend started here is what openChooser types as the environment, so each
     * test's requests reach only its own backend.
     */
    @Before
    public void startBackend() { backend = Backend.start(); }

    /**
     * JUnit runs this after every test, passed or failed, so the next test starts with a new
     * backend.
     */
    @After
    public void stopBackend() { backend.stop(); }

    @Test
    public void recipientTabsCountPendingRequestsAndListThem() throws Exception {
        AppHost host = openChooser();
        ChooseAllocationFragment chooser = fragment(host, ChooseAllocationFragment.class);
        TabLayout tabs = host.current.findViewById(R.id.tbTabLayout);
        // Both tabs must exist before their pages and titles are read.
        waitUntil(host, () -> tabs.getTabCount() == 2);

        // employees: the requesting ones first (soonest due first), under their header, then all of the company's
        AllocationEmployeeFragment employees = child(chooser, AllocationEmployeeFragment.class, host);
        // The expected ten items are two header rows, the two requesting employees, and six
        // employees in the full list. Hoang Minh Duc and Vu Thu Ha appear in both sections, so the
        // duplicates are expected.
        waitUntil(host, () -> employees.rvEmployee.getItems().size() == 10);
        List<String> names = new ArrayList<>();
        for (EmployeeResponse e : employees.rvEmployee.getItems()) names.add(e.fullName);
        assertEquals(List.of("Request allocation (2)", "Hoang Minh Duc", "Vu Thu Ha", "All employees", "Dang Quoc Huy",
                "Hoang Minh Duc", "Le Van Cuong", "Nguyen Van An", "Tran Thi Binh", "Vu Thu Ha"), names);

        // departments: the units' requests beside the unit tree
        tabs.getTabAt(1).select();
        // Runs the work queued by the tab selection before the department page is searched for.
        host.settle();
        DepartmentSelectFragment departments = child(chooser, DepartmentSelectFragment.class, host);
        RecyclerView suggestions = departments.requireView().findViewById(R.id.rvDataSuggestion);
        // Data, adapter count and laid-out child count are all awaited together, because texts
        // reads only attached child views and would return fewer rows if called too early.
        waitUntil(host, () -> !departments.items.isEmpty() && suggestions.getAdapter().getItemCount() == 2 && suggestions.getChildCount() == 2);
        // Each row reads as its visible texts joined by " | ": the unit name, then the request
        // date as the row shows it.
        assertEquals(List.of("Accounting | 10 thg 01", "Sales | 01 thg 02"), texts(suggestions));

        // The department title gets its count later than the tab itself appears, so it is polled
        // for "(" before both titles are checked.
        waitUntil(host, () -> String.valueOf(tabs.getTabAt(1).getText()).contains("("));
        assertEquals("Employee (2)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Department (2)", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void employeeDetailShowsHeldAssetsRequestedItemsAndQuota() throws Exception {
        AppHost host = openChooser();
        AllocationEmployeeFragment employees = child(fragment(host, ChooseAllocationFragment.class), AllocationEmployeeFragment.class, host);
        RecyclerView rows = employees.rvEmployee.getRecyclerView();
        // Row 0 is the header, so at least two rows must be attached before row 1 can be clicked.
        waitUntil(host, () -> rows.getChildCount() >= 2);
        rows.getChildAt(1).performClick(); // the requesting employee, under its header
        host.waitFor(AllocationProcessActivity.class, 5000);
        // The returned fragment is not used: the call only waits until the employee detail is
        // visible.
        fragment(host, AllocDetailFragment.class);
        assertEquals("Hoang Minh Duc", text(host, "tvEmployeeName"));
        assertEquals("Chief accountant", text(host, "tvTitleName"));

        // what the employee holds
        waitUntil(host, () -> text(host, "tvEmployeeAllocated").equals("(3)"));
        // The held assets sit in an inner rvRecyclerView inside the rvAsset view.
        RecyclerView held = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        assertEquals(List.of("LAP-010 | Laptop HP ProBook 450 #2 | 1", "LAP-002 | Laptop ThinkPad T14 #1 | 1", "MON-018 | Monitor Dell 24 inch #3 | 1"),
                texts(held));

        // what the request asks for: a laptop (one held over the norm of one) and a monitor (within its norm of two)
        waitUntil(host, () -> text(host, "tvAllocSuggestion").equals("(2)"));
        // The held laptops LAP-010 and LAP-002 are two against a laptop norm of 1, while the
        // single held monitor is within its norm of 2, which gives one type over out of two.
        assertEquals("1 of 2 asset types are over quota. View quota", text(host, "tvAllocQuota"));

        // the quota link lists the employee's norms
        TextView quota = (TextView) host.view("tvAllocQuota");
        ((Spanned) quota.getText()).getSpans(0, quota.length(), ClickableSpan.class)[0].onClick(quota);
        // Calling the first ClickableSpan's onClick directly replaces a tap on the link inside the
        // text. The quota dialog is then looked up among the detail fragment's children.
        EmployeeQuotaDialogFragment dialog = child(fragment(host, AllocDetailFragment.class), EmployeeQuotaDialogFragment.class, host);
        RecyclerView norms = dialog.requireView().findViewById(R.id.rvData);
        // All three norms are listed, including the office chair, which the request does not ask
        // for.
        waitUntil(host, () -> norms.getChildCount() == 3);
        assertEquals(List.of("Laptop | One laptop per employee | 1", "Monitor | Up to two monitors per employee | 2", "Office chair | One office chair per employee | 1"),
                texts(norms));
    }

    @Test
    public void departmentDetailShowsUnitAssetsAndRequestedItemsThenChooseAssetScans() throws Exception {
        AppHost host = openChooser();
        ChooseAllocationFragment chooser = fragment(host, ChooseAllocationFragment.class);
        TabLayout tabs = (TabLayout) host.view("tbTabLayout");
        waitUntil(host, () -> tabs.getTabCount() == 2);
        // Opens the Department tab, then clicks the first suggestion row.
        tabs.getTabAt(1).select();
        DepartmentSelectFragment departments = child(chooser, DepartmentSelectFragment.class, host);
        RecyclerView suggestions = departments.requireView().findViewById(R.id.rvDataSuggestion);
        waitUntil(host, () -> !departments.items.isEmpty() && suggestions.getAdapter().getItemCount() == 2 && suggestions.getChildCount() == 2);
        suggestions.getChildAt(0).performClick(); // Accounting's request
        host.waitFor(AllocationProcessActivity.class, 5000);
        fragment(host, DepartmentAllocDetailFragment.class);
        assertEquals("Accounting", text(host, "tvDepartmentName"));
        assertEquals("ACME-ACC", text(host, "tvDepartmentCode"));
        assertEquals("Administration", text(host, "tvOrganization"));
        assertEquals("NV001 - Nguyen Van An", text(host, "tvEmployeeSuggestion"));

        // what the unit uses (not held by one of its employees), and what its request asks for
        waitUntil(host, () -> text(host, "tvDepartmentAllocated").equals("(5)"));
        RecyclerView used = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        // All five rows are awaited so that the first row is read from a laid-out view.
        waitUntil(host, () -> used.getChildCount() == 5);
        // Only the first used asset is pinned: a desk with quantity 10.
        assertEquals("DSK-024 | Desk 1m2 | 10", texts(used).get(0));
        waitUntil(host, () -> text(host, "tvAllocSuggestion").equals("(1)"));
        // startsWith leaves the rest of that row free and fixes only the type and the requested 2.
        assertTrue(texts(host.view("rvAssetSuggestion")).get(0).startsWith("Office chair | 2"));

        host.click("tvChooseAsset");
        fragment(host, ScanScreen.class);
        // Reads a static field on AllocationProcessActivity, so it must already be set by the time
        // the scan screen is visible.
        assertEquals(Integer.valueOf(12), AllocationProcessActivity.selectedId);
    }

    @Test
    public void scannedAssetsAreListedWithTheirTotalAndOneCanBeRemoved() throws Exception {
        AppHost host = openScanForAccounting();
        scan(host, "LAP-001"); // in use by an employee: none of it in stock
        // The notice is a child dialog of the scan screen, and its text is compared against the
        // string resource rather than against a literal.
        View notice = child(fragment(host, ScanScreen.class), NoticeDialog.class, host).requireView();
        assertEquals(host.current.getString(R.string.warning_notice_asset_out_stock), ((TextView) notice.findViewById(R.id.tvContent)).getText().toString());
        // scan's wait also ends whenever a NoticeDialog is present, so the notice must be
        // dismissed before the next scan, or those waits would end at once.
        notice.findViewById(R.id.tvYes).performClick();
        host.settle();

        scan(host, "MON-004", "MON-012");
        ScanScreen screen = fragment(host, ScanScreen.class);
        // Two items after the two monitor scans: the refused laptop was never added.
        assertEquals(2, screen.adapter.getItemCount());
        screen.requireView().findViewById(R.id.tvDone).performClick();
        AllocationDetailFragment detail = fragment(host, AllocationDetailFragment.class);
        TextView total = detail.requireView().findViewById(R.id.tvTotalAsset);
        RecyclerView rows = detail.requireView().findViewById(R.id.rvAsset);
        // Rows are awaited first so that the total and the row codes are read after the done step
        // has filled the list.
        waitUntil(host, () -> rows.getChildCount() == 2);
        assertEquals("Selected (2)", total.getText().toString());
        assertEquals("MON-012", ((TextView) rows.getChildAt(1).findViewById(R.id.tvAssetCode)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.tvDelete).performClick(); // swiped open: delete
        // Deleting row 1 leaves MON-004 at index 0 and the total at 1, and Next is still enabled
        // with one asset left.
        waitUntil(host, () -> rows.getChildCount() == 1);
        assertEquals("Selected (1)", total.getText().toString());
        assertEquals("MON-004", ((TextView) rows.getChildAt(0).findViewById(R.id.tvAssetCode)).getText().toString());
        assertTrue(detail.requireView().findViewById(R.id.tvNext).isEnabled());
    }

    @Test
    public void destinationIsPickedInTheLocationTreeAndRemembered() throws Exception {
        AppHost host = openLocations();
        ChooseLocationFragment locations = fragment(host, ChooseLocationFragment.class);
        RecyclerView rows = locations.rvLocation.getRecyclerView();
        // Only the two top-level places show at first. Comparing with equals also waits until
        // exactly these rows are laid out.
        waitUntil(host, () -> texts(rows).equals(List.of("HQ - Head office", "WH1 - Warehouse 1")));
        rows.getChildAt(0).performClick(); // a place with places inside: they show
        waitUntil(host, () -> texts(rows).equals(List.of("HQ-F1 - Head office - Floor 1", "HQ-F2 - Head office - Floor 2")));
        rows.getChildAt(0).performClick(); // chosen

        AllocAssetFragment confirm = fragment(host, AllocAssetFragment.class);
        TextView location = confirm.requireView().findViewById(R.id.tvLocationAlloc);
        assertEquals("HQ-F1 - Head office - Floor 1", location.getText().toString());
        // Only checks that the chosen code appears in the stored CACHE_LOCATION_RECENT value, not
        // the format it is stored in.
        assertTrue(AppPreferences.prefsShared.getString("CACHE_LOCATION_RECENT", "").contains("HQ-F1"));
        // The two waiting assets are the monitors scanned by openLocations.
        assertEquals("Waiting for allocation (2)", ((TextView) confirm.requireView().findViewById(R.id.tvNumberAsset)).getText().toString());
        ExtEditText processNo = confirm.requireView().findViewById(R.id.edtContractId);
        waitUntil(host, () -> processNo.getText().equals("CP00001")); // a new process number from the stand-in
    }

    @Test
    public void searchFindsTheDestinationByPartOfItsName() throws Exception {
        AppHost host = openLocations();
        ChooseLocationFragment locations = fragment(host, ChooseLocationFragment.class);
        // vSelector opens the search dialog as a child of the location fragment.
        locations.requireView().findViewById(R.id.vSelector).performClick();
        LocationSearchDialog search = child(locations, LocationSearchDialog.class, host);
        ((SearchView) search.requireView().findViewById(R.id.svSearchView)).getExtEditText().getEditText().setText("floor");
        // Lets the typed query be handled before the results are read.
        host.settle();
        RecyclerView found = search.requireView().findViewById(R.id.rvLocation);
        waitUntil(host, () -> found.getChildCount() == 2);
        // Both floors match the lower-case query even though their names read "Floor", and neither
        // the head office nor Warehouse 1 is listed.
        assertEquals(List.of("HQ-F1 - Head office - Floor 1", "HQ-F2 - Head office - Floor 2"), texts(found));
    }

    @Test
    public void emptyProcessNumberIsRefused() throws Exception {
        AllocAssetFragment confirm = openConfirmation();
        // The host comes from the field that openConfirmation set.
        AppHost host = this.host;
        ((ExtEditText) confirm.requireView().findViewById(R.id.edtContractId)).getEditText().setText("");
        // With the process number cleared, Next must show the empty-number notice and leave the
        // confirmation screen visible.
        confirm.requireView().findViewById(R.id.tvNext).performClick();
        View notice = child(confirm, NoticeDialog.class, host).requireView();
        assertEquals(host.current.getString(R.string.error_process_no_empty), ((TextView) notice.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(fragment(host, AllocAssetFragment.class).isVisible());
    }

    @Test
    public void savingMovesTheAssetsAndTheRequestIsDone() throws Exception {
        AppHost host = openScanForAccounting();
        scan(host, "CHR-023"); // office chairs, as requested: counted by quantity, in stock at Warehouse 1
        fragment(host, ScanScreen.class).requireView().findViewById(R.id.tvDone).performClick();
        AllocationDetailFragment detail = fragment(host, AllocationDetailFragment.class);
        RecyclerView rows = detail.requireView().findViewById(R.id.rvAsset);
        waitUntil(host, () -> rows.getChildCount() == 1);
        // The edit icon must be visible on the chair row, because it opens the stock-by-location
        // picker.
        View edit = rows.getChildAt(0).findViewById(R.id.ivEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick(); // its stock by location: the one in Warehouse 1
        // The picker is a child of the detail fragment. It shows one stock row for the chair, and
        // its Done accepts that row.
        View picker = child(detail, app.asset.select.ui.SelectAssetLocationFragment.class, host).requireView();
        RecyclerView stock = picker.findViewById(R.id.rvData);
        waitUntil(host, () -> stock.getChildCount() == 1);
        picker.findViewById(R.id.tvDone).performClick();
        host.settle();
        detail.requireView().findViewById(R.id.tvNext).performClick();
        host.settle();
        RecyclerView locations = fragment(host, ChooseLocationFragment.class).rvLocation.getRecyclerView();
        // Index 1 is Warehouse 1, following the top-level order checked in the location test.
        waitUntil(host, () -> locations.getChildCount() == 2);
        locations.getChildAt(1).performClick(); // Warehouse 1
        AllocAssetFragment confirm = fragment(host, AllocAssetFragment.class);
        ExtEditText processNo = confirm.requireView().findViewById(R.id.edtContractId);
        // Any non-empty number will do here; its exact value is checked in other tests.
        waitUntil(host, () -> processNo.getText().length() > 0);
        // Captured before saving, because requireActivity throws once the fragment is detached.
        android.app.Activity flow = confirm.requireActivity();
        List<Fragment> resumed = new ArrayList<>(); // the success screen may be gone by the next poll on a slow machine
        // With false, only direct children of the confirmation fragment are reported, so the
        // success fragment must be shown through that fragment's child manager for the check below
        // to pass.
        confirm.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentResumed(FragmentManager fm, Fragment f) { resumed.add(f); }
        }, false);
        confirm.requireView().findViewById(R.id.tvNext).performClick();
        waitUntil(host, () -> flow.isFinishing() || flow.isDestroyed()); // the success screen closes the flow
        assertTrue(resumed.stream().anyMatch(f -> f instanceof allocation.success.AllocationSuccessFragment));

        // back on the chooser, Accounting's request is done: one unit request left, Sales'
        host.waitFor(OtherActivity.class, 5000);
        TabLayout tabs = (TabLayout) host.view("tbTabLayout");
        // Polls until the department count drops from 2 to 1, showing that the saved request has
        // left the pending list.
        waitUntil(host, () -> "Department (1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        tabs.getTabAt(1).select();
        RecyclerView suggestions = child(fragment(host, ChooseAllocationFragment.class), DepartmentSelectFragment.class, host)
                .requireView().findViewById(R.id.rvDataSuggestion);
        waitUntil(host, () -> texts(suggestions).equals(List.of("Sales | 01 thg 02")));
    }

    @Test
    public void employeeRouteSavesTheAssetForTheEmployee() throws Exception {
        AppHost host = openEmployee();
        host.click("tvChooseAsset");
        scan(host, "MON-004");
        host.click("tvDone");
        host.click("tvNext");
        RecyclerView locations = fragment(host, ChooseLocationFragment.class).rvLocation.getRecyclerView();
        waitUntil(host, () -> locations.getChildCount() == 2);
        // The destination is tapped by its shown text rather than by row index.
        host.tap("WH1 - Warehouse 1");
        fragment(host, AllocAssetFragment.class);
        assertEquals("Hoang Minh Duc", text(host, "tvEmployeeName"));
        // The proposed number CP00001 must appear before the edit icon is used and the custom
        // number CP-EMP-01 is typed over it.
        waitUntil(host, () -> text(host, "etExtEditText").equals("CP00001"));
        host.click("ivEdit");
        host.type("etExtEditText", "CP-EMP-01");
        // Captured before Next so that the finish check watches the allocation activity rather
        // than whatever host.current points to afterwards.
        android.app.Activity flow = host.current;
        host.click("tvNext");
        waitUntil(host, () -> flow.isFinishing() || flow.isDestroyed());

        // back on the chooser, what he holds now includes the monitor
        host.waitFor(OtherActivity.class, 5000);
        host.tap("Hoang Minh Duc");
        host.waitFor(AllocationProcessActivity.class, 5000);
        // The held count goes from 3 to 4 once the monitor has been saved for the employee.
        waitUntil(host, () -> text(host, "tvEmployeeAllocated").equals("(4)"));
        RecyclerView held = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        waitUntil(host, () -> texts(held).contains("MON-004 | Monitor Dell 24 inch #1 | 1"));
    }

    @Test
    public void callSmsAndEmailOpenTheEmployeesLinks() throws Exception {
        AppHost host = openEmployee();
        // Each pair is the label to tap and the URI expected. host.outside is read from its end,
        // so each check sees the intent of its own tap.
        String[][] links = {{"Call", "tel:0901111222"}, {"SMS", "sms:0901111222"}, {"Email", "mailto:duc.hoang@acme.example"}};
        for (String[] link : links) {
            host.tap(link[0]);
            assertEquals(link[1], host.outside.get(host.outside.size() - 1).getDataString());
        }
    }

    @Test
    public void backWalksBackOneScreenAtATime() throws Exception {
        AppHost host = openEmployee();
        android.app.Activity flow = host.current;
        host.click("tvChooseAsset");
        scan(host, "MON-004");
        host.click("tvDone");
        fragment(host, AllocationDetailFragment.class);
        // Each back press goes one screen back: from the asset list to the scan screen, from there
        // to the employee detail, and then out of the flow.
        host.back();
        fragment(host, ScanScreen.class);
        host.back();
        fragment(host, AllocDetailFragment.class);
        assertEquals("Hoang Minh Duc", text(host, "tvEmployeeName"));
        host.back();
        waitUntil(host, () -> flow.isFinishing() || flow.isDestroyed()); // the first screen leaves the allocation
    }

    @Test
    public void turningTheDeviceKeepsTheScreenAndTheDepartment() throws Exception {
        AppHost host = openScanForAccounting();
        fragment(host, ScanScreen.class);
        // After the activity is rebuilt, the department detail may still exist, but none of its
        // instances may be visible while the scan screen shows.
        host.recreate();
        assertTrue(AppHost.fragments(host, DepartmentAllocDetailFragment.class).stream().noneMatch(Fragment::isVisible));
        host.back(); // back from the scan screen still goes to the department's detail
        fragment(host, DepartmentAllocDetailFragment.class);
        assertEquals("Accounting", text(host, "tvDepartmentName"));
    }

    @Test
    public void cancellingAsksThenClosesTheAllocation() throws Exception {
        AllocAssetFragment confirm = openConfirmation();
        AppHost host = this.host;
        // Close asks first; confirming with tvYes must finish the flow.
        confirm.requireView().findViewById(R.id.tvClose).performClick();
        View ask = child(confirm, ConfirmDialog.class, host).requireView();
        assertEquals(host.current.getString(R.string.confirm_cancel_allocation), ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        android.app.Activity flow = confirm.requireActivity();
        ask.findViewById(R.id.tvYes).performClick();
        host.settle();
        waitUntil(host, () -> flow.isFinishing() || flow.isDestroyed()); // the allocation screens close, nothing saved
    }

    // ---- getting there ----

    /** Logs in as demo (against this test's own backend stand-in) and taps the overview's pending allocation tile. */
    private AppHost openChooser() throws Exception {
        // The environment is set to this test's backend address and port, so every request of the
        // run goes there.
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", "127.0.0.1:" + backend.port());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        RecyclerView tiles = (RecyclerView) host.view("rvTaskPending");
        // Polls until the first tile is laid out and shows the count 4, then opens it.
        waitUntil(host, () -> tiles.getChildCount() > 0 && "4".equals(((TextView) tiles.getChildAt(0).findViewById(R.id.tvCount)).getText().toString()));
        tiles.getChildAt(0).performClick();
        host.waitFor(OtherActivity.class, 5000);
        return host;
    }

    /** The requesting employee Hoang Minh Duc's detail, from the chooser's Employee tab. */
    private AppHost openEmployee() throws Exception {
        AppHost host = openChooser();
        AllocationEmployeeFragment employees = child(fragment(host, ChooseAllocationFragment.class), AllocationEmployeeFragment.class, host);
        waitUntil(host, () -> employees.rvEmployee.getItems().size() == 10);
        host.tap("Hoang Minh Duc");
        host.waitFor(AllocationProcessActivity.class, 5000);
        // The held count of 3 marks the detail as loaded before the caller goes on.
        waitUntil(host, () -> text(host, "tvEmployeeAllocated").equals("(3)"));
        return host;
    }

    /** From the department request of Accounting to the scan screen (its "Choose asset"). */
    private AppHost openScanForAccounting() throws Exception {
        AppHost host = openChooser();
        ChooseAllocationFragment chooser = fragment(host, ChooseAllocationFragment.class);
        TabLayout tabs = (TabLayout) host.view("tbTabLayout");
        waitUntil(host, () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        DepartmentSelectFragment departments = child(chooser, DepartmentSelectFragment.class, host);
        RecyclerView suggestions = departments.requireView().findViewById(R.id.rvDataSuggestion);
        // Waits for both the department items and the two laid-out suggestion rows before clicking
        // row 0.
        waitUntil(host, () -> !departments.items.isEmpty() && suggestions.getAdapter().getItemCount() == 2 && suggestions.getChildCount() == 2);
        suggestions.getChildAt(0).performClick();
        host.waitFor(AllocationProcessActivity.class, 5000);
        DepartmentAllocDetailFragment detail = fragment(host, DepartmentAllocDetailFragment.class);
        // The used count of 5 marks the unit's assets as loaded before Choose asset is pressed.
        waitUntil(host, () -> text(host, "tvDepartmentAllocated").equals("(5)"));
        detail.requireView().findViewById(R.id.tvChooseAsset).performClick();
        host.settle();
        return host;
    }

    /** The camera reads these codes on the scan screen (the decoder's result goes to the screen's listener). */
    private static void scan(AppHost host, String... codes) throws InterruptedException {
        // For each code, the decoder callback is called through a new ErrorVibrator on the screen.
        // The loop then waits until the list grows or a NoticeDialog appears, so a refused code
        // also ends the wait.
        ScanScreen screen = fragment(host, ScanScreen.class);
        for (String code : codes) {
            // The count is taken again for each code, so every wait compares against the size just
            // before its own scan.
            int before = screen.adapter.getItemCount();
            new ErrorVibrator(screen).onBarcodeScanned(code);
            waitUntil(host, () -> screen.adapter.getItemCount() > before
                    || screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeDialog));
        }
    }

    /** Scans two monitors in stock, taps done, then Next on the assets to allocate: the location screen. */
    private AppHost openLocations() throws Exception {
        AppHost host = openScanForAccounting();
        scan(host, "MON-004", "MON-012");
        fragment(host, ScanScreen.class).requireView().findViewById(R.id.tvDone).performClick();
        AllocationDetailFragment detail = fragment(host, AllocationDetailFragment.class);
        detail.requireView().findViewById(R.id.tvNext).performClick();
        // Lets the location screen start loading before the caller looks for it.
        host.settle();
        return host;
    }

    /**
     * Set by openConfirmation and replaced on each call; tests read it once that method has
     * returned.
     */
    private AppHost host;

    /** Picks Warehouse 1 as the destination: the confirmation screen with its process number. */
    private AllocAssetFragment openConfirmation() throws Exception {
        host = openLocations();
        RecyclerView rows = fragment(host, ChooseLocationFragment.class).rvLocation.getRecyclerView();
        waitUntil(host, () -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        AllocAssetFragment confirm = fragment(host, AllocAssetFragment.class);
        ExtEditText processNo = confirm.requireView().findViewById(R.id.edtContractId);
        // Returns only once the process number field has been filled.
        waitUntil(host, () -> processNo.getText().length() > 0);
        return confirm;
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) throws InterruptedException {
        // Makes up to 250 tries with 20 ms sleeps, returning the first visible fragment of the
        // type among the current activity's top-level fragments. host.current is read again on
        // each try, so a change of activity is followed.
        for (int i = 0; i < 250; i++) {
            for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
            }
            host.settle();
            Thread.sleep(20);
        }
        // On timeout, the error includes host.screen() to show what was displayed.
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> cls, AppHost host) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Unlike fragment, a child counts as soon as it has a view, and its visibility is not
            // checked.
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static String text(AppHost host, String id) {
        // Throws ClassCastException if the named view is not a TextView.
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The texts of a list's rows, each row's texts joined by " | ". */
    private static List<String> texts(View view) {
        RecyclerView list = (RecyclerView) view;
        List<String> rows = new ArrayList<>();
        // Only attached child views are read, so rows that are not laid out are left out of the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(joined(list.getChildAt(i)));
        return rows;
    }

    /**
     * A TextView gives its own text, even when empty. A group recurses into its visible children,
     * skips empty results and joins the rest with " | ", so three TextViews reading LAP-010, a
     * name and 1 give "LAP-010 | name | 1". Any other view gives an empty string.
     */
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
