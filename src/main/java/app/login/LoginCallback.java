/*
 * Turns the stages of one login request into stored state and view updates. Each callback that
 * receives a login response first saves the username and password from the request action's
 * parameter, then reports a stage to the view. onChanged also writes the response data to shared
 * preferences as JSON before reporting success. Failures with that write are logged and do not
 * stop the report. Messages, cancellations and errors go to the view's helpers, and each message
 * is followed by hiding the loading indicator.
 */
package app.login;

import android.content.SharedPreferences;
import android.util.Log;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.prefs.AppPreferences;
import app.base.prefs.AppPreferences2;
import app.callback.ItemCallback;
import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements ItemCallback {
    
    public final LoginRequestAction action;
    
    public final LoginView view;
    
    public LoginCallback(LoginRequestAction action, LoginView view) {
        this.action = action;
        this.view = view;
    }
    
    @Override
    public final void onStart() {
        view.setLoading(false);
    }
    
    @Override
    public void onSuccess(Object t) {
        BaseAmisLoginResponse<LoginResponse> r = (BaseAmisLoginResponse<LoginResponse>) t;
        // Credentials are taken from the request parameter, not from the response, so they are
        // stored whatever the response holds.
        AppPreferences2.saveUsername(action.param.getUserName());
        AppPreferences2.savePassword(action.param.getPassword());
        view.onLoginStarted();
    }
    
    @Override
    public void onResponse(boolean success, ViewContract view) {
        // Uses the view passed in as a parameter, which hides this callback's own view field
        // inside this method.
        ViewExtensionsKt.showNetworkError(success, view);
    }
    
    @Override
    public final void onProgress(int progress) {
    
    }
    
    @Override
    public void onMessage(String message) {
        // A null or empty message falls back to the app's service error string, so the user always
        // sees some text; loading is hidden in both cases.
        if (message == null || message.length() == 0) {
            ViewExtensionsKt.showMessageDefault(view, MisaApplication.Companion.getInstance().getString(R.string.ServiceError), 0, 2, null);
        } else {
            ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
        view.hideLoading();
    }
    
    @Override
    public final void onCancel() {
        view.hideLoading();
    }
    
    @Override
    public final void onEnd() {
        view.onLoginCanceled();
    }
    
    @Override
    public void onNext(Object t) {
        // Saves the same credentials as onSuccess, then hands the whole response to the view.
        BaseAmisLoginResponse<LoginResponse> r = (BaseAmisLoginResponse<LoginResponse>) t;
        AppPreferences2.saveUsername(action.param.getUserName());
        AppPreferences2.savePassword(action.param.getPassword());
        // receive data
        view.onLoginDataReady(r);
    }
    
    @Override
    public void onChanged(Object t) {
        BaseAmisLoginResponse<LoginResponse> r = (BaseAmisLoginResponse<LoginResponse>) t;
        AppPreferences2.saveUsername(action.param.getUserName());
        AppPreferences2.savePassword(action.param.getPassword());
        // Cache the login data as JSON
        final String loginData = FormatUtils.toJson(r != null ? r.data : null);
        try {
            SharedPreferences prefs = AppPreferences.prefsShared;
            // If the preferences object was never set up, this throws an
            // UninitializedPropertyAccessException, a RuntimeException that the catch below
            // handles.
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CACHE_LOGIN_DATA", loginData);
            // apply commits in memory and writes to disk asynchronously, so the cache may not be
            // on disk yet when onLoginSucceeded runs.
            editor.apply();
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            // Only failures that have a message are logged; a failure whose message is null is
            // dropped silently.
            if (errorMessage != null) {
                Log.e("AppPreferences", errorMessage);
            }
        }
        view.onLoginSucceeded(r);
    }
    
    @Override
    public void onError(Throwable e, ViewContract view) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Passes this callback, the throwable and the caller's view to the shared error handler.
        ViewExtensionsKt.handleError(this, e, view);
    }
}
