/*
 * Shows the splash layout briefly, then opens either the login flow or the main screen depending
 * on whether a stored app token exists. Each onStart schedules the move 1200 ms later and cancels
 * any earlier job. onStop sets the stopped flag, so a job that fires while the activity is hidden
 * does nothing, and the next onStart schedules it again.
 */
package vn.com.cyretro.c.amisasset.screen;

import android.content.Intent;
import android.os.Bundle;

import app.asset.mobile.client.core.auth.login.LoginNavigator;
import app.base.host.BaseActivity;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

public final class SplashActivity extends BaseActivity {
    public Disposable delayedJob;
    /**
     * Starts true so that nothing navigates before the first onStart clears it.
     */
    public boolean stopped = true;

    @Override
    public int getStatusBarColor() {
        return R.layout.activity_splash;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBar(MisaApplication.darkTheme, false);
        setWindowBackground(R.drawable.bg_window_white);
    }

    @Override
    public void onStart() {
        super.onStart();
        Disposable job = this.delayedJob;
        if (job != null) {
            job.dispose();
        }
        this.stopped = false;

        final class OpenNextScreen extends Lambda<Unit> implements Function0<Unit> {
            OpenNextScreen() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Checked again when the delay ends, because the activity may have stopped while
                // waiting.
                if (!SplashActivity.this.stopped) {
                    String accessToken = MisaApplication.appToken;
                    // Without a stored token the user has to log in first
                    if (accessToken == null || accessToken.length() == 0) {
                        Intent intent = SplashActivity.this.getIntent();
                        // The AUTO_LOGIN_ENT extra counts as false when it is absent or when there
                        // is no intent.
                        boolean autoLogin = intent != null && intent.getBooleanExtra("AUTO_LOGIN_ENT", false);
                        LoginNavigator.open(SplashActivity.this, autoLogin);
                    } else {
                        BaseActivity activity = SplashActivity.this;
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(268468224);
                        activity.navigator.startActivityWithAnim(intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The job is kept so the next onStart can dispose it before scheduling a new one.
        this.delayedJob = BaseActivity.delay$default(this, 1200L, null, new OpenNextScreen(), 2, (Object) null);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }
}
