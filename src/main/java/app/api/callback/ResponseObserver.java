/*
 * Adapts RxJava events from a login-style request into ResultCallback calls. onNext maps the
 * response's success flag to either onSuccess with the data or onMessage with a generic error
 * text. onError reports the error only when showErrorDialog is set, then clears the message and
 * cancels, catching any exception a callback throws. The view is only passed along to
 * callback.onError.
 */
package app.api.callback;

import io.reactivex.observers.DisposableObserver;

import api.response.auth.BaseAmisLoginResponse;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

/**
 * Delivers a BaseAmisLoginResponse to an optional callback. Every callback call is skipped when
 * callback is null.
 */
public final class ResponseObserver extends DisposableObserver {
   public final ViewContract view;
   public final boolean showErrorDialog;
   public final ResultCallback callback;

   @Override
   public void onNext(Object t) {
      BaseAmisLoginResponse response = (BaseAmisLoginResponse)t;
      Intrinsics.checkParameterIsNotNull(response, "response");
      // On failure the server's own content is not passed on; the callback always gets the
      // ApplicationError string from the application instance.
      if (response.success) {
         ResultCallback callback = this.callback;
         if (callback != null) {
            callback.onSuccess(response.data);
         }
      } else {
         ResultCallback callback = this.callback;
         if (callback != null) {
            callback.onMessage(MisaApplication.Companion.getInstance().getString(R.string.ApplicationError));
         }
      }

   }

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");

      try {
         // With showErrorDialog false the throwable itself never reaches the callback; only
         // onMessage(null) and onCancel follow.
         if (this.showErrorDialog) {
            ResultCallback callback = this.callback;
            if (callback != null) {
               callback.onError(e, this.view);
            }
         }

         // onMessage(null) then onCancel run in this order after the optional onError.
         ResultCallback callback = this.callback;
         if (callback != null) {
            callback.onMessage((String)null);
         }

         callback = this.callback;
         if (callback != null) {
            callback.onCancel();
         }
      } catch (Exception exc) {
         exc.printStackTrace();
      }

   }

   /**
    * This path also ends in onCancel, so callbacks get onCancel after both onError and onComplete.
    */
   @Override
   public void onComplete() {
      ResultCallback callback = this.callback;
      if (callback != null) {
         callback.onCancel();
      }

   }

   public ResponseObserver( ResultCallback callback, boolean showErrorDialog, ViewContract view) {
      this.callback = callback;
      this.showErrorDialog = showErrorDialog;
      this.view = view;
   }
}
