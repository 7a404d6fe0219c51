/*
 * Handles the getAssetDetail response started by loadSuggestions and shows at most one asset, the
 * first one in the response. Start and cancel toggle the loading state, and network and other
 * errors go to the shared view helpers.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;
import allocation.process.AssetDetailResponse;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AssetListCallback implements ResultCallback<AssetDetailResponse> {
    public final AllocationPresenterView view;

    public AssetListCallback(AllocationPresenterView allocationPresenterView) {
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
     * Any server message, even an empty one, ends with showAsset(null), so the view shows no
     * asset. A non-empty message is displayed first.
     */
    @Override // app.callback.ResultCallback
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
        this.view.showAsset(null);
    }

    /**
     * A null response, a null assets list or an empty list all lead to showAsset(null), because
     * getOrNull returns null instead of throwing for index 0. With two assets, only the first is
     * shown.
     */
    @Override // app.callback.ResultCallback
    public void onSuccess(AssetDetailResponse assetDetailResponse) {
        AllocationPresenterView allocationPresenterView = this.view;
        Asset asset = null;
        if (assetDetailResponse != null) {
            List<Asset> list = assetDetailResponse.assets;
            if (list != null) {
                asset = (Asset) CollectionsKt.getOrNull(list, 0);
            }
        }
        allocationPresenterView.showAsset(asset);
    }
}
