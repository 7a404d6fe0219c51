/*
 * Hosts one fragment, chosen by class name from the launching intent, inside the flOtherContainer
 * view. Callers build that intent with IntentBuilder: call builder(context), optionally
 * setActivity and setParams, then launch or createIntent with the fragment class. The
 * fragment_name and ARGS extras written there are what onCreate reads to instantiate and add the
 * fragment. AuditActivity and AllocationProcessActivity reuse this path as subclasses.
 */
package vn.com.cyretro.c.amisasset.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.host.BaseActivity;
import app.audit.screen.AuditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

public class OtherActivity extends BaseActivity {

    /**
     * Stores the target activity class and the argument bundle between the chained setters; each
     * setter returns the same builder.
     */
    public static final class IntentBuilder {
        public final Context context;
        public Class<Activity> activityClass;
        public Bundle params;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public final <T extends Activity> IntentBuilder setActivity(Class<T> cls) {
            this.activityClass = (Class<Activity>) (Class) cls;
            return this;
        }

        public final Intent createIntent(Class<? extends Fragment> cls) {
            Context context = this.context;
            Class<?> cls2 = this.activityClass;
            if (cls2 == null) {
                // Without a setActivity call, the intent targets OtherActivity itself.
                cls2 = OtherActivity.class;
            }
            Bundle bundle = this.params;
            Intent intent = new Intent(context, cls2);
            // An absent params bundle becomes an empty one, so intents built here always carry a
            // non-null ARGS bundle.
            intent.putExtra("ARGS", bundle == null ? new Bundle() : bundle);
            intent.putExtra("fragment_name", cls.getName());
            intent.putExtra("translucent", false);
            return intent;
        }

        public final IntentBuilder setParams(Bundle bundle) {
            this.params = bundle;
            return this;
        }

        public final void launch(Class<? extends Fragment> cls) {
            try {
                Intent intentCreateIntent = createIntent(cls);
                // A BaseActivity context starts the intent through its navigator's animated start.
                // Any other context is cast to Activity; a context that is not an Activity throws,
                // the catch prints the error, and nothing opens.
                if (this.context instanceof BaseActivity) {
                    ((BaseActivity) this.context).navigator.startActivityWithAnim(intentCreateIntent);
                } else {
                    ((Activity) this.context).startActivity(intentCreateIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    /**
     * Starts the chain, for example builder(this).launch(AuditFragment.class) to show the audit
     * fragment in an OtherActivity.
     */
    public static final IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public int getStatusBarColor() {
        // Supplies the activity_other layout resource id.
        return R.layout.activity_other;
    }

    @Override
    public int getContainerId() {
        return R.id.flOtherContainer;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        updateStatusBar(MisaApplication.darkTheme, false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String fragmentName = extras.getString("fragment_name");
                // Only the audit fragment gets the window flag and the light status bar; every
                // other fragment keeps the bar set by updateStatusBar above.
                if (fragmentName != null && Intrinsics.areEqual(fragmentName, AuditFragment.class.getName())) {
                    // The audit screen draws behind the status bar
                    getWindow().setFlags(512, 512);
                    setLightStatusBar();
                }
            }
        }
        Intent intent2 = getIntent();
        final Bundle extras2 = intent2 != null ? intent2.getExtras() : null;

        final class FragmentOpener extends Lambda<Unit> implements Function1<Fragment, Unit> {
            FragmentOpener() {
                super(1);
            }

            @Override
            public Unit invoke(Fragment fragment) {
                // Wraps the add call so that onCreate can pass it the instantiated fragment.
                BaseActivity.addFragment$default(OtherActivity.this, fragment, false, 0, (String) null, 8, (Object) null);
                return Unit.INSTANCE;
            }
        }

        final Function1<Fragment, Unit> fragmentOpener = new FragmentOpener();
        if (extras2 != null) {
            String fragmentName = extras2.getString("fragment_name");
            if (fragmentName != null && bundle == null) {
                // The named class must be a Fragment with a public no-argument constructor for
                // instantiate to succeed. A recreated activity gets its fragments back from the
                // saved state instead.
                Fragment fragmentInstantiate = Fragment.instantiate(getApplicationContext(), fragmentName, extras2.getBundle("ARGS"));
                // Throws if instantiate ever returns null, rather than adding nothing.
                Intrinsics.checkExpressionValueIsNotNull(fragmentInstantiate, "Fragment.instantiate(\n  \u2026bundle)\n                )");
                fragmentOpener.invoke(fragmentInstantiate);
            }
        }
    }
}
