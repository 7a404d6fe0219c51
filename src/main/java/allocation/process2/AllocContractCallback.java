/*
 * Receives the new-process response requested by AllocAssetPresenter.reloadContract and passes it
 * to the view's onContractChanged, which keeps only its processNo. Loading is shown on start and
 * hidden on cancel. Network and other errors go to the shared ViewExtensionsKt handlers with the
 * ViewContract supplied by the caller. Messages and progress are ignored.
 */
package allocation.process2;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import allocation.process.AllocProcessResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AllocContractCallback implements ResultCallback<AllocProcessResponse> {

    public final AllocAssetView view;

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess(AllocProcessResponse allocProcessResponse) {
        this.view.onContractChanged(allocProcessResponse);
    }

    public AllocContractCallback(AllocAssetView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onResponse(boolean z, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(z, viewContract);
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        Intrinsics.checkNotNullParameter(th, "e");
        ViewExtensionsKt.handleError((ResultCallback) this, th, viewContract);
    }
}
