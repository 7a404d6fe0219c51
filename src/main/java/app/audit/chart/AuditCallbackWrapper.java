/*
 * Receives the result of a count request and forwards it to the overview listener. A successful
 * response is cast to CountRequestAllocationResponse and passed to updateTaskCount, while a server
 * message resets the count by passing null. Errors and network-state changes go to the shared view
 * extension helpers, and cancel, progress and start do nothing.
 */
package app.audit.chart;

import app.callback.ResultCallback;
import app.api.callback.ViewContract;
import allocation.process.CountRequestAllocationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AuditCallbackWrapper implements ResultCallback {
    public final OverviewDataListener view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onStart() {
    }

    public AuditCallbackWrapper(OverviewDataListener overviewDataListener) {
        this.view = overviewDataListener;
    }

    @Override
    public void onResponse(boolean show, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override
    public void onSuccess(Object obj) {
        this.view.updateTaskCount((CountRequestAllocationResponse) obj);
    }

    @Override
    public void onMessage(String str) {
        this.view.updateTaskCount(null);
    }
}
