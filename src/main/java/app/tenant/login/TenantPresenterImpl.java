/*
 * Sends the tenant login request for the tenant picker. onTenantSelected cancels any earlier
 * request, then hands a TenantLoginAction to withView. When run with the view, the action starts
 * SessionManager.fetchLoginData with a TenantLoginCallback and keeps the returned Disposable, so
 * the next call can cancel it.
 */
package app.tenant.login;

import api.response.auth.TenantLoginParam;

import app.api.callback.SessionManager;
import app.api.callback.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TenantPresenterImpl extends BasePresenter<TenantView> implements TenantPresenter {
    /**
     * The request in flight; it is replaced on each call to onTenantSelected.
     */
    public io.reactivex.disposables.Disposable disposable;

//    Override ----------------------------------------------------------------------------------//

    @Override
    public void onTenantSelected(TenantLoginParam param) {
        io.reactivex.disposables.Disposable current = this.disposable;
        if (current != null) {
            // cancel the previous request
            current.dispose();
        }

        withView(new TenantPresenterImpl.TenantLoginAction(param));
    }

    public final class TenantLoginAction extends Lambda implements Function1 {
        /**
         * Kept so that TenantLoginCallback can cache the same parameters after a successful login.
         */
        public final TenantLoginParam loginParam;

        TenantLoginAction(TenantLoginParam loginParam) {
            super(1);
            this.loginParam = loginParam;
        }

        @Override
        public Object invoke(Object o) {
            TenantView it = (TenantView) o;
            TenantPresenterImpl.this.disposable = SessionManager.INSTANCE.fetchLoginData(it, this.loginParam, new TenantLoginCallback(this, it));
            return Unit.INSTANCE;
        }
    }
}
