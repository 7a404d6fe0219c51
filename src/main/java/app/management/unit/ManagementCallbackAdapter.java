/*
 * Handles the asset-update request. It shows the default loading state on start, hides it on
 * cancel and calls onDataChanged on success. Messages, network state and errors go to the shared
 * ViewContract helpers.
 */
package app.management.unit;

import app.api.callback.ViewContract;

import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ManagementCallbackAdapter implements ResultCallback<Object> {
    public final ManagementView view;

    public ManagementCallbackAdapter(ManagementView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        // The response payload is ignored; the view only learns that the update succeeded.
        this.view.onDataChanged();
    }

    @Override
    public void onStart() {
        // Shows the view's default loading state.
        ViewContract.ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onResponse(boolean response, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(response, viewContract);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(String s) {
        // Null or empty messages are dropped.
        if (s != null && s.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, s, 0, 2, null);
        }
    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }
}
