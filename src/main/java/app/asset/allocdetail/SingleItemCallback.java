/*
 * Delivers the single allocation norm response to the view through showAllocationNorm. Unlike
 * QuotaLoadCallback, a message here is only shown and nothing is cleared. Errors and network
 * status go to the shared view extension helpers, and start, progress and cancel events are
 * ignored.
 */
package app.asset.allocdetail;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.RequestAllocationNormResponse;

public final class SingleItemCallback implements ResultCallback {

    public final EmployeeQuotaView view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, th, viewContract);
    }

    @Override
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onResponse(boolean z, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(z, viewContract);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object o) {
        // A null result is passed to the view unchanged; a result of another type throws
        // ClassCastException.
        RequestAllocationNormResponse requestAllocationNormResponse = (RequestAllocationNormResponse) o;
        this.view.showAllocationNorm(requestAllocationNormResponse);
    }

    public SingleItemCallback(EmployeeQuotaView employeeQuotaView) {
        this.view = employeeQuotaView;
    }
}
