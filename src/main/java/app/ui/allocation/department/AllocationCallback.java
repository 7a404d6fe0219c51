/*
 * Delivers one page of assets for the department allocation screen to an AllocationView. It keeps
 * the LoadAssetsAction that started the request so that a failed load can tell whether the first
 * page was being loaded.
 */
package app.ui.allocation.department;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.BaseListResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AllocationCallback implements ResultCallback {
    public final AllocationPresenter.LoadAssetsAction action;
    public final AllocationView view;

    public AllocationCallback(AllocationPresenter.LoadAssetsAction action, AllocationView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object data) {
        BaseListResponse response = (BaseListResponse) data;
        // Both the list and the total fall back to null when the response is null.
        view.showAssets(
                response == null ? null : response.pageData,
                response == null ? null : response.total
        );
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMessage(String message) {
        // Only a non-empty message is shown; an empty or null one still falls through to the empty
        // list below.
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
        // The total is 0 only when page 0 fails; for a later page it is null. Example: pageIndex 0
        // gives showAssets(empty, 0), pageIndex 3 gives showAssets(empty, null).
        view.showAssets(
                new ArrayList<>(),
                this.action.pageIndex == 0 ? 0 : null
        );
    }

    @Override
    public void onError(Throwable e, ViewContract view) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }

    @Override
    public void onResponse(boolean isSuccess, ViewContract view) {
        ViewContract.ViewExtensionsKt.showNetworkError(isSuccess, view);
    }
}
