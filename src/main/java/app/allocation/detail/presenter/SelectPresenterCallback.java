/*
 * Turns request lifecycle events into calls on an AllocationPresenterView through the view
 * extension helpers. Start and cancel toggle loading, messages and network errors are shown, and
 * errors go to the shared handler. Progress and success events have empty bodies and do nothing.
 */
package app.allocation.detail.presenter;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards request lifecycle events to the presenter view. Start shows its default loading state,
 * and cancel hides it.
 */
public final class SelectPresenterCallback implements ResultCallback<Object> {
   public final AllocationPresenterView presenter;

   public SelectPresenterCallback(AllocationPresenterView presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onStart() {
      ViewContract.ViewExtensionsKt.setLoadingDefault(this.presenter, false, 1, null);
   }

   @Override
   public void onCancel() {
      this.presenter.hideLoading();
   }

   @Override
   public void onResponse(boolean loading, ViewContract view) {
      ViewContract.ViewExtensionsKt.showNetworkError(loading, view);
   }

   @Override
   public void onProgress(int progress) {
   }

   @Override
   public void onMessage(String message) {
      CharSequence text = message;
      boolean isEmpty;
      // A null or zero-length message is skipped; any other text, even whitespace only, is passed
      // on to be shown.
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         ViewContract.ViewExtensionsKt.showMessageDefault(this.presenter, message, 0, 2, null);
      }
   }

   @Override
   public void onError(Throwable e, ViewContract view) {
      // A null throwable fails here, before any error handling runs.
      Intrinsics.checkParameterIsNotNull(e, "e");
      // The handler receives this callback itself, not the presenter, together with the view that
      // may be supplied.
      ViewContract.ViewExtensionsKt.handleError(this, e, view);
   }

   @Override
   public void onSuccess(Object data) {
   }
}
