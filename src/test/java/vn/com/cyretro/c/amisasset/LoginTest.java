/*
 * Runs the app's login flows under Robolectric from a fresh start, filling the login screen's
 * fields by view id and tapping btnLogin, then polling until the expected activity, toast or
 * fragment shows. The shared logIn helper only submits the form and waits for nothing after the
 * click, so each test chooses what to wait for: the main screen, a validation toast, a server
 * error or the tenant list. Outcomes are read straight from AppPreferences.prefsShared keys,
 * MisaApplication.currentUser and SessionManager's pending requests once the UI has settled.
 */
package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.callback.SessionManager;
import app.base.prefs.AppPreferences;
import app.tenant.login.TenantFragment;
import kotlin.Unit;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Login jobs from the app's start: restore session, password login, tenant choice, re-login on HTTP 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void storedSessionOpensMainScreenAfterRestart() throws Exception {
        // This first login has to reach MainActivity, so that there is a stored session before the
        // application's onCreate runs a second time.
        logIn(AppHost.environment(), "demo", "demo123").waitFor(MainActivity.class, 8000);

        RuntimeEnvironment.getApplication().onCreate(); // the app starts again and restores what it stored
        // No fields are typed here, so reaching MainActivity can only come from what was stored;
        // the limit is 5 s rather than 8 s.
        AppHost.start().waitFor(MainActivity.class, 5000);
    }

    @Test
    public void logInWithEnvironmentUserAndPasswordOpensMainScreen() throws Exception {
        logIn(AppHost.environment(), "demo", "demo123").waitFor(MainActivity.class, 8000);
        // Only after a successful login is the typed user name expected under CACHE_USERNAME.
        assertEquals("demo", AppPreferences.prefsShared.getString("CACHE_USERNAME", null));
    }

    @Test
    public void emptyFieldShowsItsValidationMessage() throws Exception {
        // With all fields blank, each press of btnLogin reports one field, in order: environment
        // (validate_domain), then ID (validate_misa_id), then password (validate_password). Each
        // message appears only after the fields before it have been filled.
        AppHost host = logIn("", "", "");
        // toast() resets ShadowToast after it reads a toast, so the next call waits for a new one
        // instead of returning this one again.
        assertEquals(host.current.getString(R.string.validate_domain), toast(host));
        host.type("edtEnvironment", AppHost.environment());
        host.click("btnLogin");
        assertEquals(host.current.getString(R.string.validate_misa_id), toast(host));
        host.type("edtID", "demo");
        host.click("btnLogin");
        assertEquals(host.current.getString(R.string.validate_password), toast(host));
        // None of the three failed checks left the login screen.
        assertTrue(host.current instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        AppHost host = logIn(AppHost.environment(), "demo", "wrong");
        // The backend's refusal of the password is shown as the sub_code_error_102 text, and the
        // login screen stays open.
        assertEquals(host.current.getString(R.string.sub_code_error_102), toast(host));
        assertTrue(host.current instanceof LoginActivity);
    }

    @Test
    public void multiTenantUserPicksTenantAndItIsRemembered() throws Exception {
        AppHost host = logIn(AppHost.environment(), "multi", "multi123");
        // The tenant list appears only after the backend answers, so this polls at most 250 times
        // at 20 ms, about 5 s; the assert that follows prints host.screen() if it never appeared.
        for (int i = 0; i < 250 && !tenantScreenShows(host); i++) { host.settle(); Thread.sleep(20); }
        assertTrue(host.screen(), tenantScreenShows(host));
        RecyclerView tenants = (RecyclerView) host.view("rcvData");
        // The seeded user has two tenants, and the second row is the one chosen.
        assertEquals(2, tenants.getChildCount());
        TextView second = tenants.getChildAt(1).findViewById(R.id.tvCompanyName);
        assertEquals("Beta Logistics JSC", second.getText().toString());

        tenants.getChildAt(1).performClick();
        host.click("btnContinue");
        host.waitFor(MainActivity.class, 8000);
        // The choice must outlive the screen: CACHE_TENANT holds the second tenant's id, and the
        // current user carries tenantId 2.
        assertTrue(AppPreferences.prefsShared.getString("CACHE_TENANT", "").contains("0b6f6c1e-1a2b-4c3d-9e8f-000000000002"));
        assertEquals(Integer.valueOf(2), MisaApplication.currentUser.tenantId);
    }

    @Test
    public void expiredSessionLogsInAgainAndReplaysRequest() throws Exception {
        AppHost host = logIn(AppHost.environment(), "demo", "demo123");
        MainActivity main = host.waitFor(MainActivity.class, 8000);
        // After this call the backend refuses the stored session, so the next request meets HTTP
        // 401.
        AppHost.backend().expireSessions();

        // The one-element array lets the lambda store the callback's result; null means the
        // callback has not run yet.
        Boolean[] answer = new Boolean[1];
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
        SessionManager.INSTANCE.ensureLoggedIn(main, false, ok -> { answer[0] = ok; return Unit.INSTANCE; });
        // The loop ends only when the answer has arrived and every held request has been sent, or
        // after 300 rounds of 20 ms, about 6 s.
        for (int i = 0; i < 300 && (answer[0] == null || !SessionManager.pendingRequests.isEmpty()); i++) {
            host.settle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, answer[0]);
        assertEquals(1, AppHost.backend().sessionCount()); // logged in again with the cached credentials
        assertTrue(SessionManager.pendingRequests.isEmpty()); // the request held at 401 was replayed
        assertFalse(MisaApplication.services.isEmpty());
        assertTrue(host.current instanceof MainActivity);
    }

    /** Starts the app, waits for the login screen and logs in with the given fields. */
    private static AppHost logIn(String environment, String user, String password) throws Exception {
        // Each call starts the app again, so callers get a host whose current screen is the login
        // screen at the moment of the click.
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", environment);
        host.type("edtID", user);
        host.type("edtPassword", password);
        host.click("btnLogin");
        return host;
    }

    private static boolean tenantScreenShows(AppHost host) {
        // This casts the current activity to LoginActivity, so it only works while the login
        // screen is showing; any other activity throws ClassCastException.
        return ((LoginActivity) host.current).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TenantFragment && f.isVisible());
    }

    /** Text of the app's latest toast (CustomToast: a custom view), waiting up to 5 s for one to show. */
    private static String toast(AppHost host) throws InterruptedException {
        // The same 250 × 20 ms wait as the tenant poll; a toast already left from an earlier call
        // would end it at once, which is why the reset below is needed.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) { host.settle(); Thread.sleep(20); }
        Toast toast = ShadowToast.getLatestToast();
        // On failure the message is the screen dump, which shows what appeared in place of a
        // toast.
        assertNotNull(host.screen(), toast);
        ShadowToast.reset();
        // The toast uses a custom view, so its text is read from tvCustomToastMessage and not from
        // the Toast itself.
        return ((TextView) toast.getView().findViewById(R.id.tvCustomToastMessage)).getText().toString();
    }
}
