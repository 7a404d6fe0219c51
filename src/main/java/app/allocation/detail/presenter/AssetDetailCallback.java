/*
 * Receives the asset list requested by AssetDetailLoader and hands it to the view together with
 * the loader's asset. The lifecycle events map to the shared loading, network-error and error
 * helpers.
 */
package app.allocation.detail.presenter;

import allocation.process.BaseListResponse;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

public final class AssetDetailCallback implements ResultCallback<BaseListResponse> {
    /**
     * Kept so that onSuccess can pass the asset the request was made for.
     */
    public final AllocationListPresenter.AssetDetailLoader loader;
    public final AllocationPresenterView view;

    public AssetDetailCallback(AllocationListPresenter.AssetDetailLoader assetDetailLoader, AllocationPresenterView allocationPresenterView) {
        this.loader = assetDetailLoader;
        this.view = allocationPresenterView;
    }

    /**
     * Shows the default loading state; onCancel hides it again.
     */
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
     * Every message ends with showEmptyState, even an empty or null one, and a non-empty message
     * is shown first. For example, "No data" is displayed and then the empty state appears.
     */
    @Override // app.callback.ResultCallback
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
        this.view.showEmptyState();
    }

    /**
     * A null response still calls replaceAsset, with a null list.
     */
    @Override // app.callback.ResultCallback
    public void onSuccess(BaseListResponse baseListResponse) {
        this.view.replaceAsset(this.loader.asset, baseListResponse != null ? baseListResponse.pageData : null);
    }
}
