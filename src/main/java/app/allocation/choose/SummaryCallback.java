/*
 * Routes the outcome of the pending-count request to the summary view: a successful payload is
 * cast to CountRequestAllocationResponse and handed to showSummary, while the response flag and
 * errors go to the shared view helpers for network and error display. Start, message, cancel and
 * progress events are ignored.
 */
package app.allocation.choose;

import allocation.process.CountRequestAllocationResponse;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lớp xử lý thông tin về phiếu điều chuyển/bàn giao
 *
 */
public final class SummaryCallback implements ResultCallback {

    public final AllocationSummaryView view;

    @Override
    public void onMessage(String str) {
    }


    @Override
    public void onResponse(boolean z, ViewContract baseView) {
        ViewContract.ViewExtensionsKt.showNetworkError(z, baseView);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast throws ClassCastException if the request delivers any other payload type.
        CountRequestAllocationResponse countRequestAllocationResponse = (CountRequestAllocationResponse) obj;
        this.view.showSummary(countRequestAllocationResponse);
    }

    public SummaryCallback(AllocationSummaryView allocationSummaryView) {
        this.view = allocationSummaryView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable th, ViewContract baseView) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        ViewContract.ViewExtensionsKt.handleError(this, th, baseView);
    }

    @Override
    public void onCancel() {
        //NO OP
    }

    @Override
    public void onProgress(int i) {
        //NO OP
    }

}
