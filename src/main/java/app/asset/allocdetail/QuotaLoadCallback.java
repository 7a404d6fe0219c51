/*
 * Delivers the result of the used asset quota request to the view. A success passes the page data
 * and the total, and either may be null. A message shows its text and also clears the list. The
 * total sent with that cleared list depends on the quota type of the action that started the
 * request. Errors and network status go to the shared view extension helpers.
 */
package app.asset.allocdetail;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.BaseListResponse;

import java.util.ArrayList;

public final class QuotaLoadCallback implements ResultCallback {

    /**
     * Holds the EmployeeQuotaView that receives the list and any messages.
     */
    public final EmployeeQuotaView presenter;

    /**
     * The action that started the request, kept only so its quotaType can be read.
     */
    public final EmployeeQuotaPresenter.QuotaLoadAction view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, th, viewContract);
    }

    @Override
    public void onMessage(String str) {
        Integer num = null;
        // The text is shown only when it is not empty. The list below is cleared even for a null
        // or empty message, giving a total of 0 for quota type 0 and null for every other type.
        if (!(str == null || str.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.presenter, str, 0, 2, null);
        }
        // The total is reset to 0 only when the first request fails
        this.presenter.showQuotaList(new ArrayList<>(), this.view.quotaType == 0 ? Integer.valueOf(0) : num);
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
        BaseListResponse baseListResponse = (BaseListResponse) o;
        // A null response leaves both the list and the total null.
        this.presenter.showQuotaList(baseListResponse != null ? baseListResponse.pageData : null,
                baseListResponse != null ? baseListResponse.total : null);
    }

    public QuotaLoadCallback(EmployeeQuotaPresenter.QuotaLoadAction quotaLoadAction, EmployeeQuotaView employeeQuotaView) {
        this.view = quotaLoadAction;
        this.presenter = employeeQuotaView;
    }
}
