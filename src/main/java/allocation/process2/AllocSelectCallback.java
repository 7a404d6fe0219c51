/*
 * Handles the answer to the create-allocation request started by AllocAssetPresenter.loadAssets.
 * On success it may start a second request that marks the originating allocation request as done,
 * and then tells the view to open its success dialog. Server messages go to the view's showError,
 * which falls back to a generic error text when a message is empty. Loading, network and error
 * handling match AllocContractCallback.
 */
package allocation.process2;

import java.util.Objects;

import allocation.process.AllocProcessResponse;
import app.api.callback.SessionManager;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.data.params.RequestAllocationNormParam;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class AllocSelectCallback implements ResultCallback<AllocProcessResponse> {

    /**
     * Used only for its dispatcher when the follow-up request is built in onSuccess.
     */
    public final AllocAssetPresenter ownerRef;

    public final AllocAssetView view;

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess(AllocProcessResponse allocProcessResponse) {
        AllocAssetPresenter presenter = this.ownerRef;
        Objects.requireNonNull(presenter);
        // The request being answered is marked done in the background; success is broadcast as an event.
        if (AllocationProcessActivity.pendingData != null && AllocationProcessActivity.pendingData.requestId != null) {
            SessionManager.INSTANCE.subscribeToRequest(
                    presenter.getDispatcher().updateDoneRequestAllocation(new RequestAllocationNormParam(AllocationProcessActivity.pendingData.requestId, null, null)),
                    new EventPostCallback(), true);
        }
        // Shown at once, without waiting for the done request.
        this.view.onShowAssetPicker(allocProcessResponse);
    }

    public AllocSelectCallback(AllocAssetPresenter ownerRef, AllocAssetView allocAssetView) {
        this.ownerRef = ownerRef;
        this.view = allocAssetView;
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

    @Override
    public void onMessage(String str) {
        this.view.showError(str);
    }
}
