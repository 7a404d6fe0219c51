package vn.com.cyretro.c.amisasset.screen.login;

import android.os.Bundle;

import app.base.host.BaseActivity;
import app.login.LoginFragment;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

/**
 * Hosts the login flow: LoginFragment first, then the tenant and two-factor screens that it adds to
 * the same container. The AUTO_LOGIN_ENT extra stays on the intent for LoginFragment to read.
 */
public final class LoginActivity extends BaseActivity {

    @Override
    public int getStatusBarColor() {
        return R.layout.activity_login;
    }

    @Override
    public int getContainerId() {
        return R.id.flLoginContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBar(MisaApplication.darkTheme, false);
        // After a re-creation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            addFragment(new LoginFragment(), false, 0, LoginFragment.class.getName());
        }
    }
}
