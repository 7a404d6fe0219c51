package app.asset.mobile.client.core.auth.login;

import android.app.Activity;
import android.content.Intent;

import app.base.host.BaseActivity;

import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;

/**
 * Opens the login screen as a new task over a cleared stack, so Back cannot return to the screen
 * that opened it.
 */
public final class LoginNavigator {

    private LoginNavigator() {
    }

    /**
     * autoLogin is passed on as the AUTO_LOGIN_ENT extra, which LoginFragment reads to log in with
     * the account shared by a sibling app.
     */
    public static void open(Activity activity, boolean autoLogin) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AUTO_LOGIN_ENT", autoLogin);
        // A BaseActivity starts it through its navigator, which adds the slide animation.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).navigator.startActivityWithAnim(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
