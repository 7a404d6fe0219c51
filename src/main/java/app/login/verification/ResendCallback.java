/*
 * Reacts to the outcome of a code resend request on behalf of a VerificationView. Loading is shown
 * on start and hidden on cancel, network and error cases go to the shared ViewContract helpers,
 * and success shows a localized confirmation.
 */
package app.login.verification;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

public final class ResendCallback implements ResultCallback {
    public final VerificationView view;

    public ResendCallback( VerificationView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        ViewContract.ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onResponse(boolean connected, ViewContract $ctx) {
        ViewContract.ViewExtensionsKt.showNetworkError(connected, $ctx);
    }

    @Override
    public void onProgress(int statusCode) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onError(Throwable e, ViewContract $ctx) {
        ViewContract.ViewExtensionsKt.handleError(this, e, $ctx);
    }

    @Override
    public void  onSuccess(Object data) {
        ViewContract contract = this.view;
        // Success is reported through showError, using the resend_code_success string with 0 as
        // the second argument. Progress and message events are ignored.
        String message = MisaApplication.Companion.getInstance().getString(R.string.resend_code_success);
        contract.showError(message, 0);
    }
}
