/*
 * Starts a login request once it is handed the login view. It passes the parameter to the session
 * manager with a fresh LoginCallback and stores the returned disposable on the presenter, so a
 * later login can dispose it.
 */
package app.login;

import app.api.callback.SessionManager;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestAction extends Lambda implements Function1 {
    
    public final LoginPresenter presenter;
    
    public final LoginParam param;
    
    public LoginRequestAction(LoginPresenter presenter, LoginParam param) {
        super(1);
        this.presenter = presenter;
        this.param = param;
    }
    
    @Override
    public Object invoke(Object p1) {
        LoginView view = (LoginView) p1;
        Intrinsics.checkParameterIsNotNull(view, "it");
        // The callback keeps this action so it can read the parameter's username and password when
        // the response arrives.
        presenter.disposable = SessionManager.INSTANCE.loginRequest(view, param, null, new LoginCallback(this, view));
        return Unit.INSTANCE;
    }
}
