package app.login;

import app.model.Account;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;

public final class LoginClick extends i implements l {
    public final LoginFragment fragment;
    
    public LoginClick(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Object d(Object p1) {
        Account account = (Account) p1;
        final LoginPresenter presenter = (LoginPresenter) fragment.getPresenter();
        final LoginParam param = new LoginParam(account != null ? account.userName : null, account != null ? account.password : null);
        // Drop any running login request before starting a new one
        u0.a.k.b disposable = presenter.disposable;
        if (disposable != null) {
            disposable.f();
        }
        presenter.withView(new LoginRequestAction(presenter, param));
        return k.a;
    }
}
