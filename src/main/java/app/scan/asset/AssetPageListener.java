/*
 * Handles results of a paged asset request for ObjectUsagePresenter. The presenter's page field is
 * read at callback time to decide whether the total is touched. Every success passes the page's
 * assets to showList, while the summary total is sent only for page 0, so later pages keep the
 * total from the first. A non-empty server message is shown, then an empty list is passed, and the
 * total is reset to 0 only on page 0. Network and error events go to the shared view extensions.
 */
package app.scan.asset;

import allocation.process.Asset;
import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AssetPageListener implements ResultCallback {
    public final AssetView view;
    /**
     * Its page is read on every callback, so it must already hold the page this response belongs
     * to.
     */
    public final ObjectUsagePresenter owner;

    public AssetPageListener(ObjectUsagePresenter objectUsagePresenter, AssetView assetView) {
        this.owner = objectUsagePresenter;
        this.view = assetView;
    }

    @Override // app.callback.ResultCallback
    public void onStart() {

    }

    @Override // app.callback.ResultCallback
    public void onCancel() {

    }

    @Override // app.callback.ResultCallback
    public void onResponse(boolean show, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override // app.callback.ResultCallback
    public void onProgress(int progress) {

    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Object obj) {
        // The cast is unchecked. A null response gives a null total on page 0 and a null list on
        // any page.
        BaseListResponse<Asset> response = (BaseListResponse) obj;
        ArrayList<Asset> assets = null;
        // The total is only refreshed for the first page
        if (this.owner.page == 0) {
            Asset asset = response != null ? response.summaryData : null;
            this.view.showTotal(asset != null ? asset.total : null);
        }
        if (response != null) {
            assets = response.pageData;
        }
        this.view.showList(assets);
    }

    @Override // app.callback.ResultCallback
    public void onMessage(String message) {
        if (!(message == null || message.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        }
        // For example, on page 2 a message leaves the view with an empty list while the total
        // shown stays as it was.
        this.view.showList(new ArrayList<>());
        if (this.owner.page == 0) {
            this.view.showTotal(0);
        }
    }

    @Override // app.callback.ResultCallback
    public void onError(Throwable error, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(error, "e");
        // After the null check on error, handling is delegated with this listener and the given
        // view contract.
        ViewExtensionsKt.handleError(this, error, viewContract);
    }
}
