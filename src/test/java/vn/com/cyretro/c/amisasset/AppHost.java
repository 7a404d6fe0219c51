package vn.com.cyretro.c.amisasset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.com.cyretro.c.amisasset.backend.Backend;
import vn.com.cyretro.sibling.SharedAccountProvider;
import vn.com.cyretro.c.amisasset.screen.SplashActivity;

/**
 * Plays Android's part for the app under Robolectric: the Application is created by Robolectric from the manifest,
 * then the launcher activity starts, and each activity the app starts is created in turn with its intent.
 */
public final class AppHost {
    private static Backend backend;
    public Activity current;

    /** The backend stand-in (stubs/backend), started once for the JVM. */
    public static synchronized Backend backend() {
        if (backend == null) backend = Backend.start();
        return backend;
    }

    /** What the login screen's environment field takes to reach the backend stand-in. */
    public static String environment() {
        return "127.0.0.1:" + backend().port();
    }

    /** The first of the authorities LoginFragment reads sibling apps' shared accounts from. */
    public static final String SIBLING_PROVIDER = siblingAuthority();

    private static String siblingAuthority() {
        try {
            java.lang.reflect.Field names = app.login.LoginFragment.class.getDeclaredField("providerName");
            names.setAccessible(true);
            return (String) ((java.util.List<?>) names.get(new app.login.LoginFragment())).get(0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A sibling app that shares these accounts ("user:password") through its provider (stand-in in stubs/java),
     * each as it writes them: Base64 of the account's JSON, its domain the backend stand-in's environment.
     * The start command does this when given -Dapp.siblingAccounts=user:password,...
     */
    public static void siblingAccounts(String... accounts) {
        Robolectric.setupContentProvider(SharedAccountProvider.class, SIBLING_PROVIDER);
        for (String account : accounts) {
            String[] w = account.split(":", 2);
            JsonObject json = new JsonObject();
            json.addProperty("name", w[0]);
            json.addProperty("userName", w[0]);
            json.addProperty("password", w[1]);
            json.addProperty("domain", environment());
            ContentValues values = new ContentValues();
            values.put("LoginAccount", Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://" + SIBLING_PROVIDER + "/cte"), values);
        }
    }

    /**
     * As on a device where the login screen was used before: the backend stand-in is the saved environment, read
     * back as the app does when it starts. (A picked shared account logs in against this, not its own domain.)
     */
    public static void savedEnvironment() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_LANGUAGE_NAME", 0).edit()
                .putString("CACHE_ENVIRONMENT_BASE_URL", environment()).commit();
        MisaApplication.Companion.restoreSession(MisaApplication.Companion);
        // A new process builds its first auth client on the restored URL; this JVM may still hold an earlier test's.
        app.api.ApiClient.instance.getAuthApi(MisaApplication.baseUrl);
    }

    public static AppHost start() {
        String shared = System.getProperty("app.siblingAccounts", "");
        if (!shared.isEmpty()) {
            savedEnvironment();
            siblingAccounts(shared.split(","));
        }
        AppHost host = new AppHost();
        host.current = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        return host;
    }

    /** Runs the main looper (and lets background timers fire) until an activity of the given class shows. */
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cls.isInstance(current) && System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(20);
        }
        settle();
        if (!cls.isInstance(current)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but the screen is\n" + screen());
        }
        return cls.cast(current);
    }

    /** Idles the main looper and launches the activities started meanwhile. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) { // another app's screen (browser, chooser): not run here
                System.out.println("opens outside the app: " + next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = id == 0 ? null : current.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (v == null && id != 0 && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on\n" + screen());
        return v;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    /** The activity, its visible fragments and the visible views that have an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity " + current.getClass().getName() + "\n");
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) out.append("fragment ").append(f.getClass().getName()).append('\n');
            }
        }
        dump(current.getWindow().getDecorView(), "", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog\n");
            dump(dialog.getWindow().getDecorView(), "  ", out);
        }
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    public File screenshot(String path) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
