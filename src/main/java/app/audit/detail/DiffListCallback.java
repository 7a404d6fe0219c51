/*
 * Adapts one list request's results to AuditDetailView, turning null replies into an empty list;
 * start, progress and cancel do nothing.
 */
package app.audit.detail;

import allocation.process.Asset;
import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Hands a page of assets and the total to AuditDetailView; a server message empties the list.
 */
public final class DiffListCallback implements ResultCallback<BaseListResponse<Asset>> {
    public final AuditDetailView view;

    public DiffListCallback(AuditDetailView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(BaseListResponse<Asset> response) {
        // A null response or a null page becomes an empty list; the total is null only when the
        // whole response is null.
        view.showFilteredList(response != null && response.pageData != null ? response.pageData : new ArrayList<>(),
                response != null ? response.total : null);
    }

    @Override
    public void onMessage(String message) {
        // The list is emptied with a total of 0 even when the message is empty, so rows from an
        // earlier page are cleared.
        view.showFilteredList(new ArrayList<>(), 0);
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
    }

    @Override
    public void onResponse(boolean success, ViewContract contract) {
        ViewContract.ViewExtensionsKt.showNetworkError(success, contract);
    }

    @Override
    public void onError(Throwable e, ViewContract contract) {
        // Passes this callback itself, along with the error, to the shared handler.
        ViewContract.ViewExtensionsKt.handleError(this, e, contract);
    }
}
