/*
 * Adapts the audit-list request to AuditListView; only a success reaches showItems, while errors
 * and server messages leave the list as it is.
 */
package app.audit.screen;

import java.util.ArrayList;

import allocation.process.AuditDTOResponse;
import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands one page of audits to the list; a missing page is shown as an empty one, so paging stops.
 */
public final class AuditPageCallback implements ResultCallback<BaseListResponse<AuditDTOResponse>> {
    public final AuditListView view;

    public AuditPageCallback(AuditListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onResponse(boolean show, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override
    public void onError(Throwable e, ViewContract viewContract) {
        // Throws at once on a null throwable before delegating.
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, viewContract);
    }

    @Override
    public void onMessage(String message) {
        // Unlike the detail list, a message leaves the list untouched; a null or empty message
        // shows nothing.
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, null);
        }
    }

    @Override
    public void onSuccess(BaseListResponse<AuditDTOResponse> data) {
        ArrayList<AuditDTOResponse> page = data != null ? data.pageData : null;
        // Always passes a list, never null: a null response or null page becomes a new empty list,
        // which adds nothing when appended.
        this.view.showItems(page != null ? page : new ArrayList<>());
    }
}
