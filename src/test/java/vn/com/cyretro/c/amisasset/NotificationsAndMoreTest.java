/*
 * Logs in from the app's start and checks the notification list with its paging and refresh, a
 * pushed notification opening its detail page, and the rows of the More tab: user, company change,
 * help and log out. Every test goes through logIn, which also picks the first company for the user
 * "multi", and most then poll with until, which calls host.settle between checks and, unlike the
 * waits in the other test classes, fails nothing itself. The default time zone is fixed for each
 * test and put back afterwards, because the list's date sections depend on it. The fragment and
 * visible helpers look only at the current activity's fragments and views, so they return null or
 * false when a different screen is in front.
 */
package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import allocation.process.NotificationResponse;
import app.base.prefs.AppPreferences;
import app.more.MoreFragment;
import app.notification.NotificationFragment;
import changecompany.ChangeCompanyFragment;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationActivity;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;

/** The notification list, push message to detail page, More tab: account, change company, help, log out. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndMoreTest {
    /**
     * Holds the JVM-wide default zone from before each test, so that later tests do not inherit
     * GMT+07:00.
     */
    private TimeZone zone;

    /** The seeded notifications are sent in the users' time zone, which groups them by date. */
    @Before
    public void deviceTimeZone() {
        zone = TimeZone.getDefault();
        // A fixed offset with no daylight saving, so every row falls into the same date section on
        // any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void bellShowsTheUsersNotificationsByDateAndLoadMoreAppends() throws Exception {
        AppHost host = logIn("demo", "demo123");
        host.click("ivNotify");
        NotificationFragment list = fragment(host, NotificationFragment.class);
        assertNotNull(host.screen(), list);
        // The list fills from the backend asynchronously; without this wait getItems would be
        // empty.
        until(host, () -> list.getRvNotification().getItemCount() > 0);

        // Copied into a new list, so the comparisons after loading more and refreshing check
        // against the first page as it was.
        List<NotificationResponse> page = new ArrayList<>(list.getRvNotification().getItems());
        assertEquals(20, page.size()); // the newest 20 of the user's 24, none of other users or apps
        assertEquals("Audit \"Year-end audit 2026\" is in progress", page.get(0).message);
        assertEquals("Warranty of LAP-022 ends soon", page.get(19).message);
        // Collects the section title of each of the 20 rows, keeping each title once in first-seen
        // order; five different dates are expected, newest first.
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) {
            String title = list.getAdapter().getSection(i).title;
            if (!dates.contains(title)) dates.add(title);
        }
        assertEquals(List.of("14/12/2026", "11/12/2026", "09/12/2026", "03/12/2026", "27/11/2026"), dates);

        // scrolling to the end loads the ones sent before the last row, once each
        list.getRvNotification().getRecyclerView().scrollBy(0, 100000);
        until(host, () -> list.getRvNotification().getItemCount() > 20);
        // The four older notifications are added to the first 20, giving 24; more rows would mean
        // a page was loaded twice.
        assertEquals(24, list.getRvNotification().getItemCount());
        // Loading more keeps the first page untouched and in order, and appends after it.
        assertEquals(page, list.getRvNotification().getItems().subList(0, 20));
        assertEquals("Allocation request YC-001 was received", list.getRvNotification().getItems().get(20).message);
        assertEquals("Welcome to the asset app", list.getRvNotification().getItems().get(23).message);

        // Refreshing is expected to load only the first page again: the count drops back from 24
        // to 20, and the rows match the snapshot.
        list.getRvNotification().getRefreshCallback().invoke(); // pull to refresh replaces the list
        until(host, () -> list.getRvNotification().getItemCount() == 20);
        assertEquals(page, list.getRvNotification().getItems());
    }

    @Test
    public void pushPostsANotificationWhoseTapOpensTheDetailPage() throws Exception {
        AppHost host = logIn("demo", "demo123");
        Context app = RuntimeEnvironment.getApplication();
        // The detail URL points at the local test backend's port, so opening it reaches the seeded
        // notification with id 3.
        String url = "https://localhost:" + AppHost.backend().port() + "/APIS/NotificationAPI/api/notification/detail?id=3";
        // The payload's parts are joined with '|': the first becomes the posted notification's
        // title, as asserted below, and the last is the detail URL.
        AppLauncher.push(host, "Laptop for you|LAP-003 is ready|" + url);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for one push.
        assertEquals(1, posted.size());
        assertEquals("Laptop for you", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Channel_SME", posted.get(0).getChannelId());
        assertEquals(1, ISMAC.GetTotalNotification(app));

        // Sending the content PendingIntent acts as the user's tap on the posted notification.
        posted.get(0).contentIntent.send();
        NotificationDetail detail = host.waitFor(NotificationDetail.class, 5000);
        assertEquals(url, detail.getIntent().getStringExtra("DETAILURI"));
        // Opening the detail brings ISMAC's count back from 1 to 0.
        assertEquals(0, ISMAC.GetTotalNotification(app));
        // The WebView's content arrives from the backend after the page opens, so this waits until
        // loadDataWithBaseURL has been called.
        until(host, () -> shadowOf(detail.wvContentDetail).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(detail.wvContentDetail).getLastLoadDataWithBaseURL().data.contains("Laptop HP ProBook 450 #1 is now in your use."));

        // the vendor library's list (nothing in the app opens it: the start command's "open" does) holds it
        host.open("NotificationActivity");
        NotificationActivity inbox = host.waitFor(NotificationActivity.class, 5000);
        until(host, () -> inbox.adapter.getCount() > 0);
        assertEquals(1, inbox.adapter.getCount());
        // The first row's text is read from android.R.id.text1 inside the vendor list view.
        assertEquals("Laptop LAP-003 was handed over to you", ((TextView) ((ListView) host.view("pull_to_refresh_listview")).getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void moreTabShowsTheUserAndNoCompanyRowForOneCompany() throws Exception {
        AppHost host = openMore("demo", "demo123");
        RecyclerView rows = (RecyclerView) host.view("rvMore");
        assertEquals(3, rows.getAdapter().getItemCount()); // user, help, log out
        assertEquals("Nguyen Van An", text(rows.getChildAt(0), R.id.tvUserName));
        assertEquals("an.nguyen@acme.example", text(rows.getChildAt(0), R.id.tvCode));
        assertEquals("Accountant", text(rows.getChildAt(0), R.id.tvTitle));
        // With one company the second row is help and has no company name view; for the user
        // "multi" that row holds the company.
        assertNull(rows.getChildAt(1).findViewById(R.id.tvCompanyName));
        // The version label lies outside the list, so it is searched from the window's decor view.
        assertEquals("Version 1.2 (R1.2)", text(host.current.getWindow().getDecorView(), R.id.tvVersion));
    }

    @Test
    public void changeCompanyLogsInToTheOtherCompany() throws Exception {
        AppHost host = openMore("multi", "multi123");
        RecyclerView rows = (RecyclerView) host.view("rvMore");
        assertEquals("Acme Trading Co.", text(rows.getChildAt(1), R.id.tvCompanyName));
        rows.getChildAt(1).performClick();
        host.settle();
        assertNotNull(host.screen(), fragment(host, ChangeCompanyFragment.class));
        RecyclerView companies = (RecyclerView) host.view("rvCompanies");
        assertEquals("Beta Logistics JSC", text(companies.getChildAt(1), R.id.tvCompanyName));

        // The tap goes to the row's vClick view, not to the row itself.
        companies.getChildAt(1).findViewById(R.id.vClick).performClick();
        // A successful switch brings up MainActivity again, which is why the More tab is opened
        // anew below.
        host.waitFor(MainActivity.class, 5000);
        assertTrue(AppPreferences.prefsShared.getString("CACHE_TENANT", "").contains("0b6f6c1e-1a2b-4c3d-9e8f-000000000002"));
        assertEquals(Integer.valueOf(2), MisaApplication.currentUser.tenantId);
        host.click("fivMore");
        assertEquals("Beta Logistics JSC", text(((RecyclerView) host.view("rvMore")).getChildAt(1), R.id.tvCompanyName));
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        AppHost host = openMore("demo", "demo123");
        ((RecyclerView) host.view("rvMore")).getChildAt(1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The help tap may wrap the ACTION_VIEW intent in a chooser, so the inner intent is taken
        // from EXTRA_INTENT in that case.
        Intent view = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://help.assetapp.example/guide/mobile", view.getDataString());
    }

    @Test
    public void logOutKeepsOnlyTheUserName() throws Exception {
        AppHost host = openMore("demo", "demo123");
        ((RecyclerView) host.view("rvMore")).getChildAt(2).performClick();
        // Lets the confirmation dialog with tvYes and tvNo appear before one of them is clicked.
        host.settle();
        host.click("tvYes");
        host.waitFor(LoginActivity.class, 5000);
        // Log out clears the cookie, the cached user info and currentUser, but keeps
        // CACHE_USERNAME, and the login screen shows it in edtID.
        assertEquals("demo", AppPreferences.prefsShared.getString("CACHE_USERNAME", null));
        assertNull(AppPreferences.prefsShared.getString("COOKIE", null));
        assertNull(AppPreferences.prefsShared.getString("CACHE_USER_INFO", null));
        assertNull(MisaApplication.currentUser);
        assertEquals("demo", ((TextView) host.view("edtID")).getText().toString());
    }

    @Test
    public void cancelledLogOutKeepsTheSession() throws Exception {
        AppHost host = openMore("demo", "demo123");
        ((RecyclerView) host.view("rvMore")).getChildAt(2).performClick();
        host.settle();
        host.click("tvNo");
        assertTrue(host.screen(), host.current instanceof MainActivity);
        // Answering no leaves the stored cookie and the current user as they were.
        assertNotNull(AppPreferences.prefsShared.getString("COOKIE", null));
        assertNotNull(MisaApplication.currentUser);
    }

    /** Logs in from the app's start (the first company for a user with several) and waits for the main screen. */
    private static AppHost logIn(String user, String password) throws Exception {
        // Each call starts the app again, so tests do not share a logged-in screen.
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", user);
        host.type("edtPassword", password);
        host.click("btnLogin");
        // Only the user name "multi" is treated as having several companies; for any other user
        // this goes straight on to wait for MainActivity.
        if (user.equals("multi")) {
            // btnContinue is pressed with the list's default choice, so the first company is used.
            until(host, () -> host.current instanceof LoginActivity && visible(host, "btnContinue"));
            host.click("btnContinue");
        }
        host.waitFor(MainActivity.class, 8000);
        return host;
    }

    private static AppHost openMore(String user, String password) throws Exception {
        AppHost host = logIn(user, password);
        host.click("fivMore");
        // This fails at once if the More tab's fragment is not visible after the tap.
        assertNotNull(host.screen(), fragment(host, MoreFragment.class));
        return host;
    }

    private static boolean visible(AppHost host, String id) {
        try {
            // A view id that the current screen does not have counts as hidden; host.view is
            // expected to throw IllegalArgumentException for it, for example before the tenant
            // list shows.
            return host.view(id).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) {
        // Returns null when the front activity has no support fragment manager.
        if (!(host.current instanceof FragmentActivity)) return null;
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment of the class; hidden instances are skipped.
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Expects a TextView with this id under parent; if there is none, the call fails with
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the backend answer and the main looper deliver it, until the condition holds (at most 5 s). */
    private static void until(AppHost host, BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline of 5 s, not a count of rounds, so slow settle calls cannot stretch
        // the wait.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle();
            Thread.sleep(20);
        }
        // The last settle runs even after a timeout; callers assert the outcome themselves.
        host.settle();
    }
}
