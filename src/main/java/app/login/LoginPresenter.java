package app.login;

import app.api.callback.BasePresenter;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;

public final class LoginPresenter extends BasePresenter<LoginView> {
    
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Drops any running login request before starting a new one, as LoginClick does.
     */
    public final void login(LoginParam param) {
        if (disposable != null) {
            disposable.dispose();
        }
        withView(new LoginRequestAction(this, param));
    }
    
}
