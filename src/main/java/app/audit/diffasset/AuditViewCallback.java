/*
 * Hands the result of the audit-detail request started by loadDetailByAssetCode to the view. A
 * successful response goes to showAuditData as a DetailAuditResponse, and network and error
 * outcomes go to the shared ViewContract helpers.
 */
package app.audit.diffasset;

import allocation.process.DetailAuditResponse;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

public final class AuditViewCallback implements ResultCallback {
    public final AuditDetailView view;

    public AuditViewCallback(AuditDetailView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        DetailAuditResponse dto = (DetailAuditResponse) response;
        view.showAuditData(dto);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResponse(boolean isSuccessful, ViewContract view) {
        ViewContract.ViewExtensionsKt.showNetworkError(isSuccessful, view);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onMessage(String message) {
        // A null or empty message skips the toast, but refresh still runs, so the loading row is
        // removed either way.
        if (!(message == null || message.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
        //refresh
        view.refresh();
    }

    @Override
    public void onError(Throwable e, ViewContract view) {
        // The view parameter shadows the field, so the helper receives the view the caller passes,
        // along with this callback.
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }
}
