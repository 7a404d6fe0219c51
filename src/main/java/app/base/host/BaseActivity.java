/*
 * Shared base for screens. On attach it applies a saved language. On create it applies the light
 * or dark theme, sets the content view, builds the fragment navigator and permission helper, and
 * sets up keyboard hiding on the root view. Every fragment helper picks its manager the same way:
 * the navigator's current fragment's child manager if there is one, else the activity's support
 * manager, with the container taken from getContainerId. Rx work started here is collected in
 * disposables, which onDestroy disposes along with the loading dialog, the event bus registration
 * and the navigator's weak references.
 */
package app.base.host;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.callback.ViewContract;
import app.asset.enums.ToastType;
import app.ui.focus.AppHelper;
import app.ui.focus.FragmentNavigator;
import app.ui.picker.CustomProgressDialog;
import app.ui.toast.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import com.tbruyelle.rxpermissions2.RxPermissions;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;

/**
 * Base activity class for every Activity in this application.
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewContract {
    /**
     * Created in onCreate and emptied of its references in onDestroy; replaceFragment$default,
     * showFragment and addFragment read it, so they need onCreate to have run.
     */
    public FragmentNavigator navigator;
    public RxPermissions rxPermissions;
    public CustomProgressDialog progressDialog;
    public CustomToast toast;
    /**
     * Each subscription made by delay$default is added here so onDestroy can cancel every pending
     * callback in one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read through isNavigationEnabled; when false, applyWindowInsets skips the keyboard setup.
     */
    public boolean navigationEnabled = true;

    /**
     * Fills omitted arguments from the mask bits (2 back stack, 4 transition, 8 tag), then empties
     * the back stack and replaces the container content. Example: mask 14 acts as
     * replace(fragment, false, 1, the fragment's class name).
     */
    public static void replaceFragment$default(BaseActivity activity, Fragment fragment, boolean isAddToBackStack,
                                               int transition, String tag, int mask, Object unused) {
        if ((mask & 2) != 0) {
            isAddToBackStack = false;
        }
        if ((mask & 4) != 0) {
            transition = 1;
        }
        if ((mask & 8) != 0) {
            tag = fragment.getClass().getName();
        }
        // A container id of zero or less turns the whole call into a no-op.
        if (activity.getContainerId() > 0) {
            FragmentNavigator navigator = activity.navigator;
            int containerId = activity.getContainerId();
            Fragment currentFragment = navigator.getFragment();
            FragmentManager childFragmentManager;
            // Prefers the child manager of the navigator's current fragment and falls back to the
            // activity's support manager; with neither, nothing is committed.
            if (currentFragment == null || (childFragmentManager = currentFragment.getChildFragmentManager()) == null) {
                FragmentActivity fragmentActivity = navigator.getActivity();
                if (fragmentActivity != null) {
                    childFragmentManager = fragmentActivity.getSupportFragmentManager();
                } else {
                    childFragmentManager = null;
                }
            }
            if (childFragmentManager != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // The transition is set on the transaction before any operation is added to it.
                navigator.applyTransition(transaction, transition);
                Fragment currentFragment1 = navigator.getFragment();
                FragmentManager childFragmentManager1;
                // Same manager selection as above, repeated for the pop step.
                if (currentFragment1 == null || (childFragmentManager1 = currentFragment1.getChildFragmentManager()) == null) {
                    FragmentActivity fragmentActivity = navigator.getActivity();
                    if (fragmentActivity != null) {
                        childFragmentManager1 = fragmentActivity.getSupportFragmentManager();
                    } else {
                        childFragmentManager1 = null;
                    }
                }
                // Pops the whole back stack before the replace
                AppHelper.isPoppingBackStack = true;
                if (childFragmentManager1 != null) {
                    // A null name with flag 1 (inclusive) pops every entry, so the stack is empty
                    // before the new entry is added.
                    childFragmentManager1.popBackStackImmediate(null, 1);
                }
                AppHelper.isPoppingBackStack = false;
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.replace(containerId, fragment, tag);
                // The back stack entry is named after the fragment's class, not after tag.
                if (isAddToBackStack) {
                    transaction.addToBackStack(fragment.getClass().getName());
                }
                transaction.commit();
            }
        }
    }

    /**
     * Runs consumer on the main thread after a delay. Mask bit 1 sets the delay to 100, and bit 2
     * sets the unit to milliseconds, so mask 3 waits 100 ms. The single placeholder item is
     * emitted on an io thread and only its timing matters.
     */
    public static Disposable delay$default(BaseActivity activity, long delay, TimeUnit unit, Function0 consumer,
                                           int mask, Object unused) {
        if ((mask & 1) != 0) {
            delay = 100L;
        }
        if ((mask & 2) != 0) {
            unit = TimeUnit.MILLISECONDS;
        }
        Disposable disposable = new ObservableJust<>("").delay(delay, unit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppHelper.ActionConsumer(consumer), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Because it is registered here, a callback still pending at onDestroy is dropped with the
        // rest.
        activity.disposables.add(disposable);
        return disposable;
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; each call only updates
     * cancelability and shows it, so repeated calls keep one dialog.
     */
    @Override
    public void setLoading(boolean isCancelable) {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new CustomProgressDialog(this, "", true, null);
            }
            CustomProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.setCancelable(isCancelable);
            }
            ProgressDialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            // Errors are printed and logged, with an empty message when getMessage is null;
            // nothing is rethrown.
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Light icon status bar
     */
    public final void setLightStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Replaces all visibility flags with LAYOUT_STABLE alone, which also clears the
                // light-status-bar and fullscreen-layout flags set earlier.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryWhite));
            } else {
                // Below API 23 the icon colour flag is unavailable, so the bar is made translucent
                // instead.
                setStatusBarTranslucent(true);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Updates the status bar icons and whether the layout draws under the status bar.
     */
    public final void updateStatusBar(boolean statusBarDark, boolean statusBarTransparent) {
        // A true statusBarDark goes to setLightStatusBar, which leaves the light-status-bar flag
        // off; false sets that flag below.
        if (statusBarDark) {
            setLightStatusBar();
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // setSystemUiVisibility overwrites every flag, so this first step must run
                    // before the fullscreen flag is merged in below or it would erase it.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryWhite));
                } else {
                    setStatusBarTranslucent(true);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    String message = e.getMessage();
                    Log.e("Error", message == null ? "" : message);
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    Log.e("Error Exception", message == null ? "" : message);
                }
            }
        }
        // The second step edits the current flags with OR and AND-NOT, keeping the icon flag from
        // the first step. Example: (false, true) on API 23+ ends with LIGHT_STATUS_BAR,
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN, with a transparent colour replacing the white one.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (statusBarTransparent) {
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                } else {
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                            & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else {
                // Below API 23 the first step always made the bar translucent; this call sets the
                // final state to statusBarTransparent.
                setStatusBarTranslucent(statusBarTransparent);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Sets up hiding the keyboard on the root view when enabled.
     */
    public void applyWindowInsets() {
        try {
            // Does nothing when navigation is disabled or when the content view or its root is
            // missing.
            if (isNavigationEnabled()) {
                View view = findViewById(android.R.id.content);
                if (view != null) {
                    View rootView = view.getRootView();
                    if (rootView != null) {
                        AppHelper.INSTANCE.setupHideKeyboard(this, rootView, null);
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Toggles the translucent status bar
     *
     * @param show boolean
     */
    public final void setStatusBarTranslucent(boolean show) {
        try {
            if (show) {
                // Each branch sets the colour together with the flag; turning translucency off
                // paints the bar black rather than restoring the theme colour.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(Color.BLACK);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Shows one fragment in the container and hides the others. When the back stack is not used,
     * it shows an already added fragment with the same tag instead of adding the new instance.
     */
    public void showFragment(Fragment fragment, boolean isAddToBackStack, int transition, String tag) {
        if (getContainerId() > 0) {
            FragmentNavigator navigator = this.navigator;
            FragmentManager manager = null;
            int containerId = getContainerId();
            Fragment currentFragment = navigator.getFragment();
            FragmentManager childFragmentManager;
            if (currentFragment != null && (childFragmentManager = currentFragment.getChildFragmentManager()) != null) {
                manager = childFragmentManager;
            } else {
                FragmentActivity fragmentActivity = navigator.getActivity();
                if (fragmentActivity != null) {
                    manager = fragmentActivity.getSupportFragmentManager();
                }
            }
            // With no manager found, or a container id of zero or less, nothing happens.
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                navigator.applyTransition(transaction, transition);
                Iterable iterable = manager.getFragments();
                // Hides every visible fragment except the one with this tag
                for (Fragment other : (Iterable<Fragment>) iterable) {
                    // Compares each fragment's class name with tag, not its own tag. With a custom
                    // tag, the target itself may be hidden here and shown again below in the same
                    // transaction.
                    if (other != null && !other.isHidden() && !Objects.equals(other.getClass().getName(), tag)) {
                        // A fragment owned by another manager cannot join this transaction, and
                        // hide throws an exception that names it.
                        transaction.hide(other);
                    }
                }
                Fragment existing = manager.findFragmentByTag(tag);
                // When isAddToBackStack is true, a new instance is always added even if a fragment
                // with that tag is present. Otherwise, when one exists, the passed fragment is not
                // used.
                if (existing != null && existing.isAdded() && !isAddToBackStack) {
                    transaction.show(existing);
                } else {
                    transaction.add(containerId, fragment, tag);
                }
                if (isAddToBackStack) {
                    // The back stack entry uses the class name, not tag.
                    transaction.addToBackStack(fragment.getClass().getName());
                }
                transaction.commit();
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The language comes from a private preferences file, with "vi" when the value is missing
        // or empty; a stored "en" yields Locale("en"). A null context leaves every configuration
        // untouched.
        SharedPreferences preferences = context != null
                ? context.getSharedPreferences("PREF_LANGUAGE_NAME", Context.MODE_PRIVATE) : null;
        String language = preferences != null ? preferences.getString("CACHE_LANGUAGE", "vi") : null;
        Locale locale = new Locale(language == null || language.length() == 0 ? "vi" : language);
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    // Applied before super.attachBaseContext so the activity starts with resources
                    // already in this locale.
                    configuration.setLocale(locale);
                    context.getResources().updateConfiguration(configuration, null);
                }
            }
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate so the window and views created there already
        // use it.
        Resources.Theme theme = getTheme();
        theme.applyStyle(MisaApplication.darkTheme ? R.style.AppTheme_DarkMode : R.style.AppTheme_LightMode, true);
        super.onCreate(savedInstanceState);
        try {
            // A failure in any of these steps is logged and the later steps are skipped, leaving
            // navigator or rxPermissions null; onDestroy checks navigator for null.
            setContentView(getStatusBarColor());
            navigator = new FragmentNavigator(this);
            rxPermissions = new RxPermissions(this);
            applyWindowInsets();
            // Reports the screen view with fixed arguments.
            ISMAC.sendView(this, new UserISMAC(0, 1, "vi-VN"), null, "YOUR_APP_ID");
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending delay$default callbacks; a disposed CompositeDisposable also
        // disposes anything added to it later.
        disposables.dispose();
        hideLoading();
        // Guarded by isRegistered, so activities that never registered pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        FragmentNavigator navigator = this.navigator;
        if (navigator == null) {
            return;
        }
        // The weak references are cleared and then dropped, so the navigator can no longer reach
        // this activity or its last fragment.
        WeakReference<BaseActivity> activityRef = navigator.getActivityRef();
        if (activityRef != null) {
            activityRef.clear();
        }
        WeakReference<Fragment> fragmentRef = navigator.getFragmentRef();
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
        navigator.setActivityRef(null);
        navigator.setFragmentRef(null);
    }

    @Override
    public void hideLoading() {
        try {
            // The dialog is dismissed but kept, so a later setLoading reuses the same instance.
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message == null ? "" : message);
            }
        }
    }

    /**
     * Defaults differ per helper. Here the back stack defaults to true and the transition to 1,
     * while showFragment$default uses false and 0, and replaceFragment$default uses false and 1.
     * Bit 1 is never read because fragment has no default.
     */
    public static void addFragment$default(BaseActivity activity, Fragment fragment, boolean isAddToBackStack,
                                           int transition, String tag, int mask, Object unused) {
        if ((mask & 2) != 0) {
            isAddToBackStack = true;
        }
        if ((mask & 4) != 0) {
            transition = 1;
        }
        if ((mask & 8) != 0) {
            tag = fragment.getClass().getName();
        }
        activity.addFragment(fragment, isAddToBackStack, transition, tag);
    }

    /**
     * Example: mask 8 keeps the caller's back stack and transition values and only sets the tag to
     * the fragment's class name.
     */
    public static void showFragment$default(BaseActivity activity, Fragment fragment, boolean isAddToBackStack,
                                            int transition, String tag, int mask, Object unused) {
        if ((mask & 2) != 0) {
            isAddToBackStack = false;
        }
        if ((mask & 4) != 0) {
            transition = 0;
        }
        if ((mask & 8) != 0) {
            tag = fragment.getClass().getName();
        }
        activity.showFragment(fragment, isAddToBackStack, transition, tag);
    }

    /**
     * Hands the work to the navigator with the container id; nothing happens when getContainerId
     * is zero or less.
     */
    public void addFragment(Fragment fragment, boolean isAddToBackStack, int transition, String tag) {
        if (getContainerId() > 0) {
            navigator.showFragment(getContainerId(), fragment, isAddToBackStack, transition, tag);
        }
    }

    /**
     * Cancels the previous toast before showing a new one, so only the latest message stays on
     * screen; failures are only printed.
     */
    public final void showToast(CharSequence message, ToastType type, int duration) {
        try {
            Toast toast = this.toast;
            if (toast != null) {
                toast.cancel();
            }
            (this.toast = new CustomToast(this, message, type, duration)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must return the id of the view that hosts fragments; zero or less turns off replace, show
     * and add.
     */
    public abstract int getContainerId();

    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    @Override
    public void showError(CharSequence message, int duration) {
        showToast(message, ToastType.ERROR, duration);
    }

    /**
     * A non-null resource id draws the window background behind a transparent status bar; null
     * only clears the system bar drawing flag and leaves the background and colour as they were.
     */
    public final void setWindowBackground(Integer background) {
        if (background != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setBackgroundDrawableResource(background);
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void showMessage(CharSequence message, int duration) {
        showToast(message, ToastType.SUCCESS, duration);
    }

    /**
     * The activity itself serves as the navigator for the view contract.
     */
    @Override
    public BaseActivity getNavigator() {
        return this;
    }
}
