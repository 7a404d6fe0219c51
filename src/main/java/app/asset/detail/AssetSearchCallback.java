/*
 * Connects one asset-detail request to an AssetSearchView by turning each request event into a
 * view call. The presenter creates one instance per request and holds it only through the
 * subscription. Every outcome that ends without a response (a server message, or an empty message)
 * ends in showResults(null), so the view can treat null as "no result".
 */
package app.asset.detail;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.AssetDetailResponse;

public final class AssetSearchCallback implements ResultCallback {
    public final AssetSearchView view;

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
        // Sets the view's loading state through the shared extension when the request begins.
        // onCancel ends it with hideLoading.
        ViewContract.ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onResponse(boolean networkError, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(networkError, viewContract);
    }

    @Override
    public void onMessage(String message) {
        // A null or empty message shows nothing, but the view is still told there is no result.
        if (!(message == null || message.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        }
        // Runs for every message, so the view clears any earlier result even when no message text
        // is shown.
        this.view.showResults(null);
    }

    @Override
    public void onError(Throwable e, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, e, viewContract);
    }

    @Override
    public void onSuccess(Object obj) {
        // Assumes the request yields an AssetDetailResponse; any other payload type throws
        // ClassCastException here.
        this.view.showResults((AssetDetailResponse) obj);
    }

    public AssetSearchCallback(AssetSearchView assetSearchView) {
        this.view = assetSearchView;
    }
}
