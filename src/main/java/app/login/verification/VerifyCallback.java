/*
 * Routes the result of submitting a verification code to a VerificationView by turning each
 * callback stage into a single view action. The view decides what each action does; this class
 * only selects it. When the server sends no message, it falls back to a generic service error.
 */
package app.login.verification;

import api.response.auth.LoginResponse;
import app.api.callback.ViewContract;
import app.callback.ItemCallback;
import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

/**
 * Result of submitting the code. onSuccess completes verification, onChanged shows the tenant list
 * and onEnd shows the no-permission message.
 */
public final class VerifyCallback implements ItemCallback {
    public final VerificationView view;

    public VerifyCallback(VerificationView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // setLoading is called directly with false, unlike the resend and tenant callbacks, which
        // go through setLoadingDefault.
        this.view.setLoading(false);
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
    public void onEnd() {
        this.view.showPermissionError();
    }

    @Override
    public void onProgress(int statusCode) {
        // Status codes 111 and 145 mark the code field with the error border via dismissDialog.
        // Any other status is ignored here.
        switch(statusCode) {
            case 111:
            case 145:
                this.view.dismissDialog();
                return;
            default:
        }
    }

    @Override
    public void onMessage(String msg) {
        // A null or empty message is replaced by the ServiceError string. Loading is hidden
        // afterwards in both cases.
        if(msg == null ||msg.length() == 0) {
            VerificationView target = this.view;
            String message = MisaApplication.Companion.getInstance().getString(R.string.ServiceError);
            ViewContract.ViewExtensionsKt.showMessageDefault(target, message, 0, 2, (Object)null);
        } else {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, msg, 0, 2, (Object)null);
        }

        this.view.hideLoading();
    }

    @Override
    public void onSuccess(Object data) {
        this.view.onVerifySuccess();
    }

    @Override
    public void onNext(Object data) {
    }

    @Override
    public void onError(Throwable e, ViewContract $ctx) {
        ViewContract.ViewExtensionsKt.handleError(this, e, $ctx);
    }

    @Override
    public void onChanged(Object data) {
        this.view.showTenants((LoginResponse) data);
    }
}
