/*
 * Handles the completed-audit request and forwards its first record to the view's summary. The
 * field named presenter holds the view.
 */
package app.audit.overview;

import allocation.process.AuditDTOResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OverviewDetailCallback implements ResultCallback {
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
        // A null or empty list gives a null summary, which the fragment shows with null totals.
        presenter.showSummary(body != null ? (AuditDTOResponse) CollectionsKt.getOrNull(body, 0) : null);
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
        // A message response still shows a summary with every field null, so the total line
        // appears and the shared audit totals are overwritten with nulls.
        presenter.showSummary(new AuditDTOResponse(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108863));
        // The message popup is shown only for non-empty text.
        boolean empty = message == null || message.length() == 0;
        if (!empty) {
            ViewContract.ViewExtensionsKt.showMessageDefault(presenter, message, 0, 2, null);
        }
    }

    @Override
    public void onError(Throwable e, ViewContract data) {
        ViewContract.ViewExtensionsKt.handleError(this, e, data);
    }

    public OverviewDetailCallback(AuditOverviewView presenter) {
        this.presenter = presenter;
    }
}
