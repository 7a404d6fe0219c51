/*
 * Receives the result of the employee allocation detail request and passes it to the view. A
 * success becomes a call to showAllocationList. A message with text is shown to the user. Errors
 * and network status go to the shared view extension helpers, and start, progress and cancel
 * events are ignored.
 */
package app.asset.allocdetail;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class AllocationListCallback implements ResultCallback {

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
        // This cast is unchecked, so a result that is not an ArrayList throws ClassCastException
        // here. A null result is passed to the view unchanged.
        ArrayList arrayList = (ArrayList) o;
        this.view.showAllocationList(arrayList);
    }

    public AllocationListCallback(EmployeeQuotaView employeeQuotaView) {
        this.view = employeeQuotaView;
    }
}
