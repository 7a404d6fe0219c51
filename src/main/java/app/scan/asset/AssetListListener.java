/*
 * Receives the result of a one-shot asset list request and passes it to an AssetView. The page's
 * assets go to showList and the summary total goes to showTotal. A server message is shown when it
 * is non-empty, and the view is then reset to an empty list with a total of 0. Network and error
 * callbacks are handed to the shared view extensions, and start, cancel and progress events are
 * ignored.
 */
package app.scan.asset;

import allocation.process.Asset;
import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AssetListListener implements ResultCallback {
    public final AssetView view;

    public AssetListListener(AssetView assetView) {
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
        // The result is cast without a check. A null response gives the view a null list and a
        // null total.
        BaseListResponse<Asset> response = (BaseListResponse) obj;
        this.view.showList(response != null ? response.pageData : null);
        // The total comes from the summary row's total, not from the size of pageData. A
        // missing response or summary passes null to the view.
        Asset asset = response != null ? response.summaryData : null;
        this.view.showTotal(asset != null ? asset.total : null);
    }

    @Override // app.callback.ResultCallback
    public void onMessage(String message) {
        // Null or empty messages are not shown, but the list and total are still reset below.
        if (!(message == null || message.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        }
        this.view.showList(new ArrayList<>());
        this.view.showTotal(0);
    }

    @Override // app.callback.ResultCallback
    public void onError(Throwable error, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(error, "e");
        // After the null check on error, handling is delegated with this listener and the given
        // view contract.
        ViewExtensionsKt.handleError(this, error, viewContract);
    }
}
