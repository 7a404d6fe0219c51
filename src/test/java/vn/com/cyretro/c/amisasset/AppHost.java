package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.scanner.qr.BarcodeProcessor;

import vn.com.cyretro.c.amisasset.backend.Backend;
import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;
import vn.com.cyretro.sibling.SharedAccountProvider;
import vn.com.cyretro.c.amisasset.screen.SplashActivity;

/**
 * Plays Android's part for the app under Robolectric: the Application is created by Robolectric from the manifest,
 * then the launcher activity starts, and each activity the app starts is created in turn with its intent (the one
 * under it is paused and stopped); when the shown activity finishes, the one under it comes back.
 */
public final class AppHost {
    private static Backend backend;
    public Activity current;
    /** The activities started and not finished, the shown one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** How many of the app's toasts have been told by toasts(). */
    private int toastsTold;
    /** What the app opened in other apps (a chooser's inner intent), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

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
        host.show(Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup());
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

    /** Idles the main looper, launches the activities started meanwhile and brings back the one under a finished one. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) { // another app's screen (browser, chooser): not run here
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                outside.add(inner == null ? next : inner);
                System.out.println("opens outside the app: " + next
                        + (inner == null ? "" : " -> " + inner.getAction() + " " + inner.getDataString()));
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (stack.size() > 1 && current.isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
            under.restart().resume();
            current = under.get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The started activity shows: the one that was shown stops, and leaves if it has finished. */
    private void show(ActivityController<? extends Activity> started) {
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
            under.pause().stop();
            if (under.get().isFinishing()) stack.remove(stack.size() - 1).destroy();
        }
        stack.add(started);
        current = started.get();
    }

    /** The device turns: the shown activity saves its state and is made again from it. */
    public void recreate() {
        ActivityController<? extends Activity> shown = stack.get(stack.size() - 1);
        shown.recreate();
        current = shown.get();
        settle();
    }

    /** The back button: to the open dialog if there is one, else to the shown activity. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else current.onBackPressed();
        settle();
    }

    /** The topmost dialog of the shown activity that is still showing, or null. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && owner == current) return d;
        }
        return null;
    }

    /** The windows a user can touch, the topmost first: the open dialog, then the shown activity. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) out.add(dialog.getWindow().getDecorView());
        out.add(current.getWindow().getDecorView());
        return out;
    }

    /** Presses the screen at the centre of the view showing this text, as a finger does (the open dialog first). */
    public void tap(String text) {
        View shown = null;
        for (View window : windows()) if (shown == null) shown = find(window, text);
        if (shown == null) throw new IllegalArgumentException("no view shows \"" + text + "\" on\n" + screen());
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            shown.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        settle();
    }

    /** The first view of this id that is shown (a hidden fragment's views come after the shown screen's). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts one of the app's activities by its class name (full, or as the manifest ends it), as Android's am start does. */
    public void open(String className) throws PackageManager.NameNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(className) || a.name.endsWith("." + className)) {
                RuntimeEnvironment.getApplication().startActivity(new Intent().setComponent(new ComponentName(pkg, a.name))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no activity " + className + " in the manifest");
    }

    /** Texts of the toasts the app showed since the last call, one a line. */
    public String toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.size() < toastsTold) toastsTold = 0; // reset by a test
        StringBuilder out = new StringBuilder();
        for (Toast toast : shown.subList(toastsTold, shown.size())) {
            StringBuilder text = new StringBuilder();
            if (toast.getView() != null) texts(toast.getView(), text);
            else text.append(ShadowToast.getTextOfLatestToast()); // a plain text toast (the app shows its own views)
            out.append("toast \"").append(text.toString().trim()).append("\"\n");
        }
        toastsTold = shown.size();
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown view of this id: in the open dialog first, then on the shown screen. */
    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = null;
        for (View window : windows()) if (v == null && id != 0) v = shown(window, id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on\n" + screen());
        return v;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    /** Types into the view of this id, or into the edit box that a field of the app's (ExtEditText) holds. */
    public void type(String idName, String text) {
        View v = view(idName);
        TextView box = v instanceof TextView ? (TextView) v : editBox(v);
        if (box == null) throw new IllegalArgumentException(idName + " takes no text on\n" + screen());
        box.requestFocus();
        box.setText(text);
        settle();
    }

    private static EditText editBox(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editBox(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
        Dialog dialog = dialog();
        if (dialog != null) {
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

    /** The display's part: draws a frame of the shown screen (a pager or list scrolling by itself moves on as drawn). */
    public Bitmap frame() {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public File screenshot(String path) throws Exception {
        Bitmap bitmap = frame();
        File file = new File(path);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    /**
     * The camera's part on the scan screen (this machine has no camera and no Play services detector): the code is
     * held before the camera for a second, then found as a QR code and handed to the scanner's processor, as the
     * detector does. If the screen still waits for the camera permission, the user allows it first.
     */
    public void scan(String code) {
        ScannerView camera = (ScannerView) view("svScanner");
        for (int i = 0; i < 100 && camera.scanner == null && shadowOf(current).getLastRequestedPermission() == null; i++) {
            settle(); // the screen asks for the camera once it is up
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (camera.scanner == null && asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            settle();
        }
        if (camera.scanner == null) throw new IllegalArgumentException("the scanner is not set up on\n" + screen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.rawValue = code;
        barcode.displayValue = code;
        SparseArray<Barcode> found = new SparseArray<>();
        found.append(0, barcode);
        new BarcodeProcessor(camera.scanner).receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
        settle();
    }

    // ---- waiting for the app's screens (shared by the tests) ----

    public static <T extends Fragment> T fragment(AppHost host, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            List<T> found = fragments(host, cls);
            if (!found.isEmpty()) return found.get(found.size() - 1);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    public static <T extends Fragment> List<T> fragments(AppHost host, Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) found.add(cls.cast(f));
        }
        return found;
    }

    public static void waitUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) { host.settle(); Thread.sleep(20); }
        assertTrue(host.screen(), condition.getAsBoolean());
    }

    /** The RecyclerView of an ExtRecyclerView (or the view itself). */
    public static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
