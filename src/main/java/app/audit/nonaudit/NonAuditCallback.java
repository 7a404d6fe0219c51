/*
 * Turns the results of the not-audited asset request into view updates. A successful list goes
 * straight to showItems. A message is shown as an error and the list is emptied. Network and error
 * reports are passed to the shared view extensions.
 */
package app.audit.nonaudit;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class NonAuditCallback implements ResultCallback {
    public final NonAuditView view;

    public NonAuditCallback(NonAuditView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList list = (ArrayList) data;
        view.showItems(list);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResponse(boolean show, ViewContract view) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, view);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(String message) {
        // Null or empty messages are not shown, but the list is still emptied below.
        if (message != null && message.length() != 0) {
            ViewContract.ViewExtensionsKt.showTextError(this.view, message, 0, 2, null);
        }
        this.view.showItems(new ArrayList<>());
    }

    @Override
    public void onError(Throwable e, ViewContract view) {
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }
}
