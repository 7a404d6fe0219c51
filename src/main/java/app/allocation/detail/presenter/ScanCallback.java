/*
 * Callback for the deleteAuditAsset request started by loadAllocations. Start and cancel toggle
 * the view's loading state, network and other errors go to the shared helpers, and only non-empty
 * server messages are displayed.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

/**
 * The presenter creates a new instance for each request, bound to the view current at that time.
 */
public final class ScanCallback implements ResultCallback<Asset> {
    public final AllocationPresenterView view;

    public ScanCallback(AllocationPresenterView allocationPresenterView) {
        this.view = allocationPresenterView;
    }

    @Override // app.callback.ResultCallback
    public void onStart() {
        ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override // app.callback.ResultCallback
    public void onProgress(int progress) {
    }

    @Override // app.callback.ResultCallback
    public void onResponse(boolean z, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(z, viewContract);
    }

    @Override // app.callback.ResultCallback
    public void onError(Throwable th, ViewContract viewContract) {
        ViewExtensionsKt.handleError(this, th, viewContract);
    }

    @Override // app.callback.ResultCallback
    public void onCancel() {
        this.view.hideLoading();
    }

    /**
     * A null or empty message shows nothing and leaves the view's content as it was.
     */
    @Override // app.callback.ResultCallback
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Asset asset) {
    }
}
