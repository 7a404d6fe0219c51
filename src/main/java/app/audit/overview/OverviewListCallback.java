/*
 * Handles the audit statistics request and forwards its first record to the view as the difference
 * list. The field named presenter holds the view.
 */
package app.audit.overview;

import allocation.process.AuditStaticalResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OverviewListCallback implements ResultCallback {
    public final AuditOverviewView presenter;

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(Object data) {
        ArrayList body = (ArrayList) data;
        // A null or empty list still produces five rows, each with a null count.
        presenter.showItems(body != null ? (AuditStaticalResponse) CollectionsKt.getOrNull(body, 0) : null);
    }

    @Override
    public void onResponse(boolean cache, ViewContract data) {
        ViewContract.ViewExtensionsKt.showNetworkError(cache, data);
    }

    @Override
    public void onProgress(int eventType) {

    }

    @Override
    public void onMessage(String message) {
        // On a message response the list is filled from an all-null statistics object, and then
        // any non-empty message is shown.
        presenter.showItems(new AuditStaticalResponse(null, null, null, null, null, 31));
        boolean empty = message == null || message.length() == 0;
        if (!empty) {
            ViewContract.ViewExtensionsKt.showMessageDefault(presenter, message, 0, 2, null);
        }
    }

    @Override
    public void onError(Throwable e, ViewContract data) {
        ViewContract.ViewExtensionsKt.handleError(this, e, data);
    }

    public OverviewListCallback(AuditOverviewView presenter) {
        this.presenter = presenter;
    }
}
