/*
 * Starts the app through AppHost and checks that a fresh install reaches LoginActivity within 5000
 * ms and shows a visible LoginFragment there. On failure, the assertion message is the host's
 * screen text.
 */
package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.LoginFragment;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void freshInstallGoesFromSplashToLogin() throws Exception {
        AppHost host = AppHost.start();
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        assertTrue(host.screen(), login.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginFragment && f.isVisible()));
    }
}
