/*
 * Logs in as "demo" from the app's start, opens the Scan tab and checks what happens to a scanned
 * code, a typed code, an unknown code, the Done button and a refused camera permission. openScan
 * grants or withholds CAMERA before the app starts and returns only once the ScanScreen fragment
 * is resumed, so every test acts on a screen that is ready. Results are read from the rvSelected
 * list of scanned codes through scanned(), and waitUntil polls with host.settle and fails with a
 * dump of the screen.
 */
package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.allocation.detail.presenter.ScanScreen;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** From the app's start: the Scan tab looks up a scanned or a typed asset code. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scannedCodeOfSeededAssetJoinsTheList() throws Exception {
        AppHost host = openScan(true);
        // The code is handed to the screen as a camera scan.
        host.scan("LAP-001");
        waitUntil(host, () -> scanned(host).size() == 1);
        assertEquals("LAP-001", scanned(host).get(0));
    }

    @Test
    public void typedCodeJoinsTheListThroughTheCodeSheet() throws Exception {
        AppHost host = openScan(true);
        // The Enter Code button opens the sheet with svSearchView, from which a code is looked up.
        host.click("tvEnterCode");
        TextView field = ((SearchView) host.view("svSearchView")).getExtEditText().getEditText();
        field.setText("MON-004");
        // An IME search action on the inner edit text submits the lookup; setText alone does not.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are in the RecyclerView nested inside the rvAsset view.
        RecyclerView found = host.view("rvAsset").findViewById(R.id.rvRecyclerView);
        // Waits for a row that contains tvAssetCode, so the tap below lands on an asset row.
        waitUntil(host, () -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.tvAssetCode) != null);
        found.getChildAt(0).performClick(); // the asset in stock
        waitUntil(host, () -> scanned(host).size() == 1);
        assertEquals("MON-004", scanned(host).get(0));
    }

    @Test
    public void unknownCodeShowsTheInvalidAssetNotice() throws Exception {
        AppHost host = openScan(true);
        host.scan("NOPE-999");
        // The expected notice is the scan_invalid_asset string with the unknown code put in.
        String notice = host.current.getString(R.string.scan_invalid_asset, "NOPE-999");
        waitUntil(host, () -> host.screen().contains(notice));
        // An unknown code adds nothing to the scanned list.
        assertTrue(scanned(host).isEmpty());
    }

    @Test
    public void doneClosesThePlainLookup() throws Exception {
        AppHost host = openScan(true);
        host.scan("LAP-001");
        waitUntil(host, () -> scanned(host).size() == 1);
        host.click("tvDone");
        // With no task behind it, Done leaves the scan screen and MainActivity is in front again.
        assertTrue(host.screen(), host.current instanceof MainActivity);
    }

    @Test
    public void withoutCameraPermissionItIsAskedForAndRefusalClosesTheScreen() throws Exception {
        AppHost host = openScan(false);
        waitUntil(host, () -> shadowOf(host.current).getLastRequestedPermission() != null); // asked once the screen is up
        ShadowActivity.PermissionsRequest asked = shadowOf(host.current).getLastRequestedPermission();
        // Only the camera permission is asked for.
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));

        // The refusal is passed straight to the activity's callback with the request code it used,
        // as the system would do.
        host.current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();
        // Refusing the camera closes the scan screen.
        assertTrue(host.current instanceof MainActivity);
    }

    // ---- getting there ----

    /** Logs in as demo and opens the Scan tab, the camera allowed or not. */
    private static AppHost openScan(boolean cameraAllowed) throws Exception {
        // The permission has to be granted before the app starts, since the check happens when the
        // scan screen comes up; without it the screen asks for it.
        if (cameraAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        host.click("fivScan");
        host.waitFor(OtherActivity.class, 5000);
        // Tests act only once a ScanScreen fragment is resumed; a fragment that is present but not
        // resumed does not count.
        waitUntil(host, () -> {
            for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof ScanScreen && f.isResumed()) return true;
            }
            return false;
        });
        return host;
    }

    /** The codes in the scanned list, in order. */
    private static List<String> scanned(AppHost host) {
        // getChildCount counts only the rows laid out, which is enough for the few codes these
        // tests scan.
        RecyclerView list = (RecyclerView) host.current.findViewById(R.id.rvSelected);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAssetCode)).getText().toString());
        }
        return codes;
    }

    private static void waitUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            host.settle();
            Thread.sleep(20);
        }
        host.settle();
        // A failure shows the current screen's dump to tell what appeared instead.
        if (!condition.getAsBoolean()) throw new AssertionError("not reached; the screen is\n" + host.screen());
    }
}
