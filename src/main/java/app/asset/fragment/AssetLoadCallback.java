/*
 * Delivers one asset-page reply to an AssetListView. A success shows the page data. A server
 * message shows the message, if it has one, and an empty page. The total count is pushed only when
 * the request was for page 0, so later pages leave the displayed count alone. onError passes this
 * callback to the shared error handler.
 */
package app.asset.fragment;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.Asset;
import allocation.process.BaseListResponse;

import java.util.ArrayList;

public final class AssetLoadCallback implements ResultCallback {
    public final AssetListPresenter.LoadAssetsAction request;
    public final AssetListView view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(boolean networkError, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(networkError, viewContract);
    }

    @Override
    public void onMessage(String message) {
        // Ends up true for a null or zero-length message.
        boolean empty = true;
        if (message != null && message.length() != 0) {
            empty = false;
        }
        if (!empty) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        }
        // A new empty list is passed rather than null, so the view receives an empty page.
        this.view.showAssets(new ArrayList<>());
        // Only the first page resets the count. A message on page 2 leaves the count already shown
        // unchanged.
        if (this.request.pageIndex == 0) {
            this.view.showCount(Integer.valueOf(0));
        }
    }

    @Override
    public void onError(Throwable e, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, e, viewContract);
    }

    @Override
    public void onSuccess(Object obj) {
        Asset asset;
        BaseListResponse baseListResponse = (BaseListResponse) obj;
        // A null response gives the view a null list.
        this.view.showAssets(baseListResponse != null ? baseListResponse.pageData : null);
        if (this.request.pageIndex == 0) {
            AssetListView assetListView = this.view;
            Integer total = null;
            // The total is read from summaryData treated as an Asset. A missing response or
            // missing summary sends a null count.
            if (!(baseListResponse == null || (asset = (Asset) baseListResponse.summaryData) == null)) {
                total = asset.total;
            }
            assetListView.showCount(total);
        }
    }

    public AssetLoadCallback(AssetListPresenter.LoadAssetsAction loadAssetsAction, AssetListView assetListView) {
        this.request = loadAssetsAction;
        this.view = assetListView;
    }
}
