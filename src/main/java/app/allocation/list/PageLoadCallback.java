/*
 * Delivers the response of LoadPageAction's employee-by-unit request to the view as one page
 * tagged with the action's captured page index. It mirrors NameSearchCallback and differs only in
 * which action it reads.
 */
package app.allocation.list;

import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class PageLoadCallback implements ResultCallback {
    public final AllocationListView view;
    public final AllocationListPresenter.LoadPageAction loadPageAction;

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    public PageLoadCallback(AllocationListPresenter.LoadPageAction loadPageAction, AllocationListView view) {
        this.loadPageAction = loadPageAction;
        this.view = view;
    }

    @Override
    public void onResponse(boolean isSuccess, ViewContract viewContract) {
        // Passes the success flag to the shared network-error helper, which decides what is shown.
        ViewExtensionsKt.showNetworkError(isSuccess, viewContract);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        ViewExtensionsKt.handleError(this, th, viewContract);
    }

    @Override
    public void onSuccess(Object obj) {
        BaseListResponse data = (BaseListResponse) obj;
        // A null response or null pageData reaches showPage as null, unlike onMessage, which
        // passes an empty list.
        this.view.showPage(data != null ? data.pageData : null, this.loadPageAction.page);
    }

    @Override
    public void onMessage(String str) {
        // A server message is reported as an empty page at the requested index.
        Object obj = this.view;
        AllocationListPresenter.LoadPageAction action = this.loadPageAction;
        ((AllocationListView) obj).showPage(new ArrayList(), action.page);
    }
}
