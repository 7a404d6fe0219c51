/*
 * Links one asset-list request to the allocation detail view. Start shows loading, messages and
 * errors go through the shared view extensions, and a successful page goes to saveAllocation
 * together with the asset held by the owning LoadAllocationAction.
 */
package app.asset.allocation.detail;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;
import allocation.process.BaseListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AssetListCallback implements ResultCallback {
    /**
     * Supplies the asset that the result belongs to, since the response itself carries only the
     * page.
     */
    public final AllocationDetailPresenter.LoadAllocationAction owner;
    public final AllocationDetailView view;

    public AssetListCallback(AllocationDetailPresenter.LoadAllocationAction loadAllocationAction, AllocationDetailView allocationDetailView) {
        this.owner = loadAllocationAction;
        this.view = allocationDetailView;
    }

    @Override
    public void onStart() {
        // Shows the view's default loading indicator as the request starts.
        ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onCancel() {
        // The end of the request hides the view's loading dialog.
        this.view.hideLoading();
    }

    @Override
    public void onResponse(boolean z, ViewContract viewContract) {
        // Network error display is delegated with the flag as received.
        ViewExtensionsKt.showNetworkError(z, viewContract);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onMessage(String str) {
        // Null or empty messages are dropped, so no blank message is shown.
        if (!(str == null || str.length() == 0)) {
            ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, (Object) null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        BaseListResponse baseListResponse = (BaseListResponse) obj;
        // A null response passes a null list, which saveAllocation treats like an empty page and
        // answers with the out-of-stock notice.
        this.view.saveAllocation(this.owner.asset, baseListResponse != null ? baseListResponse.pageData : null);
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        ViewExtensionsKt.handleError(this, th, viewContract);
    }
}
