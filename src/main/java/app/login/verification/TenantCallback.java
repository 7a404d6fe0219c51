/*
 * Relays the stages of a request whose result is a LoginAnotherWayResponse to a VerificationView.
 * Loading, network and error handling mirror ResendCallback.
 */
package app.login.verification;

import api.response.auth.LoginAnotherWayResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

public final class TenantCallback implements ResultCallback {
   public final VerificationView view;

   public TenantCallback(VerificationView view) {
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
      // Null or empty messages are dropped, so only real text reaches the message helper.
      if(!(msg == null ||msg.length() == 0)) {
         ViewContract.ViewExtensionsKt.showMessageDefault(this.view, msg, 0, 2, (Object)null);
      }

   }

   @Override
   public void onError(Throwable e, ViewContract $ctx) {
      ViewContract.ViewExtensionsKt.handleError(this, e, $ctx);
   }

   @Override
   public void onSuccess(Object data) {
      // The payload is cast without a check. showVerificationInfo stores it as userInfo and
      // redraws the masked phone or email description.
      LoginAnotherWayResponse info = (LoginAnotherWayResponse) data;
      this.view.showVerificationInfo(info);
   }
}
