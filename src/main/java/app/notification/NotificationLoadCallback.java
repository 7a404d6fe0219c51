/*
 * Turns a notification request's result into showNotifications calls on one view. A success passes
 * the response's data, and a server message passes null. Network and error handling go to the
 * shared ViewContract helpers, while start, cancel and progress do nothing.
 */
package app.notification;

import api.response.auth.DataListResponse;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationLoadCallback implements ResultCallback {
    public final NotificationListView view;

    public NotificationLoadCallback(NotificationListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {}

    @Override
    public void onCancel() {}

    @Override
    public void onResponse(boolean success, ViewContract view) {
        // This view is the method parameter, which shadows the field of the same name.
        ViewContract.ViewExtensionsKt.showNetworkError(success, view);
    }

    @Override
    public void onProgress(int code) {}

    @Override
    public void onSuccess(Object o) {
        // A null result still reaches the view, as null.
        DataListResponse result = (DataListResponse) o;
        view.showNotifications(result != null ? result.data : null);
    }


    @Override
    public void onMessage(String message) {
        view.showNotifications(null);
    }


    @Override
    public void onError(Throwable e, ViewContract view) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }



}
