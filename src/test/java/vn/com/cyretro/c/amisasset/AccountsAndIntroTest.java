/*
 * Drives the login and intro screens under Robolectric through AppHost. Tests seed a saved
 * environment and sibling-app accounts, start the app, wait for the expected activity, then
 * inspect views looked up by their id names. Links are checked by reading the next activity the
 * application started, unwrapping a chooser when one was used. Waits are polling loops that call
 * host.settle between short sleeps, so results that arrive from background work are in place
 * before the assertions run.
 */
package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.c.amisasset.screen.intro.IntroActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountsAndIntroTest {

    /** The account a sibling app shares is offered on the login screen; accepting it logs in. */
    @Test
    public void sharedAccountOfSiblingAppLogsIn() throws Exception {
        // The environment and the sibling account are both seeded before the app starts, and the
        // login screen is then expected to list exactly that one account.
        AppHost.savedEnvironment();
        AppHost.siblingAccounts("demo:demo123");
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        RecyclerView accounts = (RecyclerView) waitForView(host, "rvAccount");
        assertEquals(1, accounts.getAdapter().getItemCount());
        host.click("btnAccept");
        host.waitFor(MainActivity.class, 8000);
    }

    /** Two users that share one environment are both offered. */
    @Test
    public void sharedAccountsOfOneEnvironmentAreAllOffered() throws Exception {
        AppHost.savedEnvironment();
        // Both accounts go in one seeding call, and the count of 2 shows that each reaches the
        // adapter, not only the first.
        AppHost.siblingAccounts("demo:demo123", "multi:multi123");
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        RecyclerView accounts = (RecyclerView) waitForView(host, "rvAccount");
        assertEquals(2, accounts.getAdapter().getItemCount());
    }

    /** The forgot-password and portal links on the login screen open the web page. */
    @Test
    public void loginScreenLinksOpenTheWebPage() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        // getNextStartedActivity takes the started intent off Robolectric's queue, so each pass of
        // the loop sees only the intent its own click produced.
        for (String link : new String[]{"tvForgotPassword", "tvAmisApp"}) {
            host.view(link).performClick();
            assertOpens("https://portal.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** The intro shows its animated slides, moves on by itself, and leads to registering and to the login screen. */
    @Test
    public void introPagesAndLeadsToRegisterAndLogin() throws Exception {
        AppHost host = new AppHost();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(IntroActivity.class, 2000);
        ViewPager pager = (ViewPager) host.view("vpViewPager");
        assertEquals(3, pager.getAdapter().getCount());
        // Nothing in the test swipes the pager, so reaching page 1 within five seconds shows that
        // the pager advanced by itself.
        long end = System.currentTimeMillis() + 5000;
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            host.settle();
            Thread.sleep(50);
        }
        assertEquals(1, pager.getCurrentItem());
        // Only the pages the pager currently holds as child views are checked, which may be fewer
        // than the adapter's three.
        for (int i = 0; i < pager.getChildCount(); i++) {
            LottieAnimationView animation = pager.getChildAt(i).findViewById(R.id.lavLottieAnimationViewOne);
            end = System.currentTimeMillis() + 10000; // the animations load in the background
            while (animation.getComposition() == null && System.currentTimeMillis() < end) {
                host.settle();
                Thread.sleep(50);
            }
            assertNotNull(animation.getComposition());
        }
        host.view("tvLoginFree").performClick();
        assertOpens("https://id.example/account/register", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        host.click("tvLogin");
        host.waitFor(LoginActivity.class, 3000);
    }

    /**
     * Retries host.view for up to five seconds, calling host.settle between tries. An
     * IllegalArgumentException counts as not yet shown and is rethrown once the deadline has
     * passed.
     */
    private static View waitForView(AppHost host, String id) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try {
                return host.view(id);
            } catch (IllegalArgumentException e) {
                if (System.currentTimeMillis() > end) throw e;
                host.settle();
                Thread.sleep(20);
            }
        }
    }

    /** The app opens the link itself, or through a chooser when no browser answers (as here). */
    private static void assertOpens(String url, Intent started) {
        assertNotNull("nothing was started", started);
        // A chooser carries the real intent in EXTRA_INTENT, so unwrapping it lets the same action
        // and URL checks hold for both ways of opening the link.
        Intent view = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }
}
