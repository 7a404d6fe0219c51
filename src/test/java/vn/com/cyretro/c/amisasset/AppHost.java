package vn.com.cyretro.c.amisasset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.c.amisasset.backend.Backend;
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

    public static AppHost start() {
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
