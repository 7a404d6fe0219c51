/*
 * Passes list-load results to an AuditListView: a successful list goes to showItems, non-empty
 * messages are shown, and errors and network state go to the shared ViewContract helpers. Start,
 * cancel and progress events are ignored, so this callback shows no loading state.
 */
package app.audit.detail2;

import java.util.ArrayList;

import app.api.callback.ViewContract;

import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AuditListCallback implements ResultCallback {
    public final AuditListView listener;

    public AuditListCallback(AuditListView auditListView) {
        this.listener = auditListView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResponse(boolean isOnline, ViewContract liveCycle) {
        ViewContract.ViewExtensionsKt.showNetworkError(isOnline, liveCycle);
    }

    @Override
    public void onProgress(int interval) {
    }

    @Override
    public void onError(Throwable e, ViewContract liveCycle) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, liveCycle);
    }

    @Override
    public void onMessage(String message) {
        // Null or empty messages are dropped, so no blank message is shown.
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.listener, message, 0, 2, null);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The payload is cast to ArrayList without checks; a payload of any other type throws
        // ClassCastException here.
        ArrayList list = (ArrayList) data;
        this.listener.showItems(list);
    }
}
