/*
 * Delivers the allocation norm for the chosen organization unit to an AllocationView. A successful
 * result is cast to RequestAllocationNormResponse and shown, errors and network state go to the
 * shared ViewContract helpers, and a server message is shown only when it is non-empty.
 */
package app.ui.allocation.department;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.RequestAllocationNormResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionCallback implements ResultCallback {
    public final AllocationView view;

    public SuggestionCallback(AllocationView view) {
        this.view = view;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object responses) {
        RequestAllocationNormResponse response = (RequestAllocationNormResponse) responses;
        // A null result is passed to showNorm as is.
        view.showNorm(response);
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onError(Throwable e, ViewContract view) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }

    @Override
    public final void onResponse(boolean isSuccess, ViewContract view) {
        ViewContract.ViewExtensionsKt.showNetworkError(isSuccess, view);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onMessage(String message) {
        // Unlike AllocationCallback, a message here does not call the view's show method, so
        // nothing already displayed is cleared.
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
    }
}
