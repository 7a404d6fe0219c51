/*
 * Runs when an account is chosen for login. It builds a login parameter from the account's user
 * name and password, disposes the presenter's running request if there is one, and starts a new
 * request through the presenter. A null account gives a parameter with both values null.
 */
package app.login;

import app.model.Account;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginClick extends Lambda implements Function1 {
    public final LoginFragment fragment;
    
    public LoginClick(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke(Object p1) {
        Account account = (Account) p1;
        final LoginPresenter presenter = (LoginPresenter) fragment.getPresenter();
        final LoginParam param = new LoginParam(account != null ? account.userName : null, account != null ? account.password : null);
        // Drop any running login request before starting a new one
        io.reactivex.disposables.Disposable disposable = presenter.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The action receives a LoginView and stores the new request's disposable in
        // presenter.disposable, which the next click disposes.
        presenter.withView(new LoginRequestAction(presenter, param));
        return Unit.INSTANCE;
    }
}
