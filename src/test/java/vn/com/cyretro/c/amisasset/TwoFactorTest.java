package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.verification.TryAnotherWayDialog;
import app.login.verification.TwoFactorFragment;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** A two-factor user logs in from the app's start; the code the backend sent decides the way on. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTest {

    @Test
    public void rightCodeLogsIn() throws Exception {
        AppHost host = openTwoFactor();
        // The description should end in 678, the masked phone destination that openTwoFactor waits
        // for.
        assertEquals("Enter the code sent to *******678", text(host, "tvDescription"));
        host.type("edtVerificationCode", AppHost.backend().lastCode("secure"));
        host.click("tvVerifyTwoFactor");
        host.waitFor(MainActivity.class, 5000);
    }

    @Test
    public void wrongCodeMarksTheField() throws Exception {
        AppHost host = openTwoFactor();
        // Chooses a code that cannot match: if the real code is "000000" it types "111111",
        // otherwise "000000".
        String wrong = AppHost.backend().lastCode("secure").equals("000000") ? "111111" : "000000";
        host.type("edtVerificationCode", wrong);
        host.click("tvVerifyTwoFactor");
        // until does not fail on timeout, so the assertion on the next line is what reports a
        // border that never turned to the error drawable.
        until(host, () -> border(host) == R.drawable.bg_edittext_border_error);
        assertEquals(R.drawable.bg_edittext_border_error, border(host));
        // A rejected code must leave the user on the login activity rather than moving to
        // MainActivity.
        assertTrue(host.screen(), host.current instanceof LoginActivity);
    }

    /** Phone again (resend) and email (another way) each ask the backend for a new code. */
    @Test
    public void tryAnotherWaySendsNewCodes() throws Exception {
        AppHost host = openTwoFactor();
        String first = AppHost.backend().lastCode("secure");

        TryAnotherWayDialog dialog = openDialog(host);
        // The test expects the app-based option to be hidden for this user, so only phone and
        // email can be picked.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.lnWithApp).getVisibility());
        dialog.getView().findViewById(R.id.lnWithPhone).performClick();
        // Waits for the backend's stored code to change, which proves the resend reached it.
        until(host, () -> !first.equals(AppHost.backend().lastCode("secure")));
        String second = AppHost.backend().lastCode("secure");
        assertNotEquals(first, second);
        until(host, () -> ShadowToast.getLatestToast() != null); // the answer reaches the app after the backend keeps the code
        assertEquals(host.current.getString(R.string.resend_code_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToastMessage)).getText().toString());

        // Looks the dialog up again through openDialog, which clicks tvTryAnotherWay and returns
        // only a dialog that is showing.
        openDialog(host).getView().findViewById(R.id.lnWithEmail).performClick();
        until(host, () -> !second.equals(AppHost.backend().lastCode("secure")));
        assertNotEquals(second, AppHost.backend().lastCode("secure"));
        // After choosing email, the description switches from the masked phone to the masked email
        // address.
        assertEquals("Enter the code sent to bin******@acme.example", text(host, "tvDescription"));
    }

    private static AppHost openTwoFactor() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "secure");
        host.type("edtPassword", "secure123");
        host.click("btnLogin");
        // Waits for both the fragment and its description text, since the fragment can be visible
        // before the destination is filled in.
        until(host, () -> fragment(host, TwoFactorFragment.class) != null && text(host, "tvDescription").contains("678"));
        assertNotNull(host.screen(), fragment(host, TwoFactorFragment.class));
        return host;
    }

    private static TryAnotherWayDialog openDialog(AppHost host) {
        host.click("tvTryAnotherWay");
        // The dialog lives in TwoFactorFragment's child fragment manager, not the activity's, and
        // only a showing one counts.
        for (Fragment f : fragment(host, TwoFactorFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof TryAnotherWayDialog && ((DialogFragment) f).getDialog().isShowing()) return (TryAnotherWayDialog) f;
        }
        throw new AssertionError("no TryAnotherWayDialog on\n" + host.screen());
    }

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) {
        // Returns the first visible fragment of that class in the current activity, or null. This
        // assumes the current activity is a FragmentActivity.
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        return null;
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static int border(AppHost host) {
        // Robolectric's shadow records the resource id the background drawable was inflated from,
        // which lets the test compare it to R.drawable ids.
        return shadowOf(host.view("lnVerificationCode").getBackground()).getCreatedFromResId();
    }

    /** Lets the backend answer and the main looper deliver it, until the condition holds (at most 5 s). */
    private static void until(AppHost host, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle();
            Thread.sleep(20);
        }
        // Settles once more after the loop, so work queued by the last poll runs even when the
        // condition held at once.
        host.settle();
    }
}
