package app.login;

import app.base.session.SessionManager;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class LoginRequestAction extends i implements l {
    
    public final LoginPresenter presenter;
    
    public final LoginParam param;
    
    public LoginRequestAction(LoginPresenter presenter, LoginParam param) {
        super(1);
        this.presenter = presenter;
        this.param = param;
    }
    
    @Override
    public Object d(Object p1) {
        LoginView view = (LoginView) p1;
        h.f(view, "it");
        presenter.disposable = SessionManager.loginRequest(view, param, null, new LoginCallback(this, view));
        return k.a;
    }
}
