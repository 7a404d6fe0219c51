/*
 * Drives the app from login through the audit screens under Robolectric. Each test's starting
 * point is built by chaining openAuditTab, openAudit and openLocation, so each step reuses the
 * waits of the step before it. The login address comes from AppHost.environment(), and
 * quantityReal asks the app's own ApiClient for counted quantities, so a test can see a change go
 * through. Tests read laid-out rows and poll with waitUntil, and dialogs are looked up among
 * ScanScreen's child fragments.
 */
package vn.com.cyretro.c.amisasset;

import static vn.com.cyretro.c.amisasset.AppHost.fragment;
import static vn.com.cyretro.c.amisasset.AppHost.fragments;
import static vn.com.cyretro.c.amisasset.AppHost.waitUntil;
import static vn.com.cyretro.c.amisasset.AppHost.recycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import allocation.process.AuditDTOResponse;
import app.allocation.detail.presenter.ScanScreen;
import app.api.ApiClient;
import app.asset.enums.AssetCondition;
import app.audit.detail2.AuditDetailFragment;
import app.audit.screen.AuditFragment;
import app.management.unit.AllocationLimitScreen;
import audit.objects.AllocationDialog;
import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Audit jobs from the app's start: the audit list, an audit's locations, counting, a new asset and its form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @Test
    public void auditTabListsTheUsersAudits() throws Exception {
        AppHost host = openAuditTab();
        RecyclerView list = recycler(fragment(host, AuditFragment.class).requireView().findViewById(R.id.rvAudit));
        // Waits for both audits before comparing, so the ordered assertion never runs against a
        // half-filled list.
        waitUntil(host, () -> names(list).size() == 2);
        assertEquals(List.of("Year-end audit 2026", "Warehouse spot check"), names(list));
    }

    @Test
    public void parentLocationOpensItsChildrenInTheirStatusGroups() throws Exception {
        AppHost host = openAudit("Year-end audit 2026");
        AuditDetailFragment top = fragment(host, AuditDetailFragment.class);
        RecyclerView notAudited = top.requireView().findViewById(R.id.rvNonAudit);
        // At the top level, Head office sits in the not-audited group.
        waitUntil(host, () -> names(notAudited).contains("Head office"));

        host.tap("Head office");
        // The children open in a second AuditDetailFragment rather than refilling the first, so
        // index 1 is the new one.
        waitUntil(host, () -> fragments(host, AuditDetailFragment.class).size() == 2);
        AuditDetailFragment child = fragments(host, AuditDetailFragment.class).get(1);
        RecyclerView children = child.requireView().findViewById(R.id.rvNonAudit);
        waitUntil(host, () -> names(children).size() == 2);
        assertEquals(List.of("Head office - Floor 1", "Head office - Floor 2"), names(children));
        assertEquals("Head office", ((TextView) child.requireView().findViewById(R.id.tvBaseFragmentTitle)).getText().toString());
        // Neither child has been audited, so only the not-audited heading shows.
        assertEquals(View.VISIBLE, child.requireView().findViewById(R.id.tvTitleNonAudit).getVisibility());
        assertEquals(View.GONE, child.requireView().findViewById(R.id.tvTitleAudited).getVisibility());
    }

    @Test
    public void scannedCodeIsCountedAndAChangedQuantityReachesTheStandIn() throws Exception {
        AppHost host = openLocation("Year-end audit 2026", "Warehouse 1");
        host.scan("CHR-023");
        waitUntil(host, () -> "17x".equals(rowText(host, "CHR-023", R.id.tvQuantity))); // as booked there: 15 not in use, 2 in repair
        // Read after the scan has shown, so the check below measures only the two increments.
        int real = quantityReal(1, 103);

        host.click("lnStatus"); // the row's counts open the counted asset
        AllocationDialog dialog = child(host, AllocationDialog.class);
        RecyclerView rows = dialog.requireView().findViewById(R.id.rvData);
        // The condition rows follow AssetCondition's ordinal order, so this picks the Normal row;
        // reordering the enum would move it.
        View normal = rows.getChildAt(AssetCondition.NORMAL.ordinal());
        normal.findViewById(R.id.ivIncrease).performClick();
        normal.findViewById(R.id.ivIncrease).performClick();
        // Confirming two increments turns 17x into 19x in the row and raises the counted quantity
        // by 2.
        dialog.requireView().findViewById(R.id.tvYes).performClick();
        host.settle();
        waitUntil(host, () -> quantityReal(1, 103) == real + 2);
        waitUntil(host, () -> "19x".equals(rowText(host, "CHR-023", R.id.tvQuantity)));
    }

    @Test
    public void turningTheDeviceKeepsTheAuditAndItsLocation() throws Exception {
        AppHost host = openLocation("Year-end audit 2026", "Warehouse 1");
        // recreate rebuilds the activity as a rotation would; the asserts then read
        // AuditActivity's static locationData and auditData.
        host.recreate();
        assertEquals("Warehouse 1", AuditActivity.locationData.locationName);
        assertEquals("Year-end audit 2026", AuditActivity.auditData.description);
    }

    @Test
    public void unknownCodeOpensTheNewAssetFormWhichStoresItAtTheLocation() throws Exception {
        AppHost host = openLocation("Warehouse spot check", "Warehouse 1");
        // Reads the counted quantity before the unknown code is saved, so the wait below sees
        // exactly the 3 units added.
        int real = quantityReal(2, 103);
        host.scan("FAN-900");
        AllocationLimitScreen form = fragment(host, AllocationLimitScreen.class);
        chooseType(host, form, "Office chair");
        field(form, R.id.edtCode).setText("FAN-900");
        field(form, R.id.edtName).setText("Standing fan");
        field(form, R.id.edtQuantity).setText("3");
        host.click("tvDone");
        waitUntil(host, () -> quantityReal(2, 103) == real + 3);
        // The form closing is the other sign that the save was accepted.
        waitUntil(host, () -> !form.isAdded());
    }

    @Test
    public void newAssetFormRefusesAnEmptyNameOrAZeroQuantity() throws Exception {
        AppHost host = openLocation("Warehouse spot check", "Warehouse 1");
        host.scan("FAN-901");
        AllocationLimitScreen form = fragment(host, AllocationLimitScreen.class);
        chooseType(host, form, "Desk");
        field(form, R.id.edtCode).setText("FAN-901");
        // The toasts so far are read and thrown away, so the next read shows only what this tap
        // raised.
        host.toasts();
        host.click("tvDone");
        String shown = host.toasts();
        assertTrue(shown, shown.contains(host.current.getString(R.string.error_enter_asset_name)));
        field(form, R.id.edtName).setText("Folding desk");
        // A quantity of 0 is refused just as an empty name was, and the form stays added after
        // both taps.
        field(form, R.id.edtQuantity).setText("0");
        host.click("tvDone");
        shown = host.toasts();
        assertTrue(shown, shown.contains(host.current.getString(R.string.error_enter_quantity)));
        assertTrue(form.isAdded());
    }

    // ---- getting there ----

    /** Logs in as demo and taps the Audit tab of the main screen. */
    private static AppHost openAuditTab() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        // Takes the address from AppHost rather than from a backend started by this class.
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        host.click("fivAudit");
        fragment(host, AuditFragment.class);
        return host;
    }

    /** The audit list, then the audit of that name: its locations. */
    private static AppHost openAudit(String name) throws Exception {
        AppHost host = openAuditTab();
        RecyclerView list = recycler(fragment(host, AuditFragment.class).requireView().findViewById(R.id.rvAudit));
        waitUntil(host, () -> names(list).contains(name));
        // Tapping needs the name to be laid out, which the wait above ensures.
        host.tap(name);
        host.waitFor(OtherActivity.class, 5000);
        return host;
    }

    /** The audit's locations, then the location of that name: its scan screen. */
    private static AppHost openLocation(String audit, String location) throws Exception {
        AppHost host = openAudit(audit);
        // The quotes make the match exact, so a location whose name merely starts with this one
        // does not satisfy it.
        waitUntil(host, () -> host.screen().contains("\"" + location + "\""));
        host.tap(location);
        host.waitFor(AuditActivity.class, 5000);
        fragment(host, ScanScreen.class);
        return host;
    }

    /** Opens the form's type picker and picks the type of that name. */
    private static void chooseType(AppHost host, AllocationLimitScreen form, String type) throws InterruptedException {
        // Clicks the selector inside the type field, then waits for the type's name to show before
        // tapping it.
        form.requireView().findViewById(R.id.edtType).findViewById(R.id.vETWTCSelector).performClick();
        host.settle();
        waitUntil(host, () -> host.screen().contains("\"" + type + "\""));
        host.tap(type);
    }

    private static EditText field(AllocationLimitScreen form, int id) {
        // Casts to EditTextWithTitle; the text is written into the EditText inside it.
        return ((EditTextWithTitle) form.requireView().findViewById(id)).getEditText();
    }

    /** Counted quantity of an audit location, as the stand-in answers it (audit/GetLocationByAuditID). */
    private static int quantityReal(int audit, int location) {
        // blockingFirst waits for the answer on the test thread. The loop returns the first row
        // with that location id and throws if there is none.
        for (AuditDTOResponse row : ApiClient.instance.getAssetApi().getLocationsByAuditId(audit).blockingFirst().data) {
            if (row.locationId == location) return row.quantityReal;
        }
        throw new AssertionError("no location " + location + " in audit " + audit);
    }

    /** A text of the scan list's row of that asset code. */
    private static String rowText(AppHost host, String code, int id) {
        // Returns null when the list or the row is not there yet, so a waitUntil comparing it with
        // "17x" keeps polling.
        RecyclerView list = host.current.findViewById(R.id.rvSelected);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (code.equals(((TextView) row.findViewById(R.id.tvAssetCode)).getText().toString())) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /** A dialog or sheet the scan screen shows. */
    private static <T extends Fragment> T child(AppHost host, Class<T> cls) throws InterruptedException {
        // Searches only ScanScreen's child fragments and, unlike the results test's helper, does
        // not require a view, so the result may have none yet.
        ScanScreen screen = fragment(host, ScanScreen.class);
        for (int i = 0; i < 250; i++) {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    // ---- helpers ----

    /** The tvName of each row shown. */
    private static List<String> names(RecyclerView list) {
        // Reads only laid-out rows, skipping any without a tvName, so the result can be shorter
        // than the adapter.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) rows.add(name.getText().toString());
        }
        return rows;
    }
}
