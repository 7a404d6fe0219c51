package app.login;

import app.api.callback.BasePresenter;

public final class LoginPresenter extends BasePresenter<LoginView> {
    
    public u0.a.k.b disposable;
    
}
