/*
 * Receives the scanAsset list started by loadQuotas and passes it unchanged to showAssets. Start
 * and cancel toggle the loading state, and network and other errors go to the shared view helpers.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class QuotaCallback implements ResultCallback<ArrayList<Asset>> {
    /**
     * Holds the view that receives the loading state, messages and the list.
     */
    public final AllocationPresenterView presenter;

    public QuotaCallback(AllocationPresenterView allocationPresenterView) {
        this.presenter = allocationPresenterView;
    }

    @Override // app.callback.ResultCallback
    public void onStart() {
        ViewExtensionsKt.setLoadingDefault(this.presenter, false, 1, null);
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
        this.presenter.hideLoading();
    }

    /**
     * Only non-empty messages are displayed. Unlike AssetListCallback and AssetDetailCallback, a
     * message does not clear or replace what the view shows.
     */
    @Override // app.callback.ResultCallback
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.presenter, str, 0, 2, null);
        }
    }

    /**
     * A null list is passed on as null.
     */
    @Override // app.callback.ResultCallback
    public void onSuccess(ArrayList<Asset> arrayList) {
        this.presenter.showAssets(arrayList);
    }
}
