/*
 * Delivers the response of SearchByNameAction's request to the view as one page, tagged with the
 * page index the action captured. The lifecycle hooks do nothing. Network results and errors are
 * passed to shared view helpers, and a server message becomes an empty page.
 */
package app.allocation.list;

import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class NameSearchCallback implements ResultCallback {
    public final AllocationListView view;
    public final AllocationListPresenter.SearchByNameAction nameSearchAction;

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    public NameSearchCallback(AllocationListPresenter.SearchByNameAction nameSearchAction, AllocationListView view) {
        this.nameSearchAction = nameSearchAction;
        this.view = view;
    }

    @Override
    public void onResponse(boolean isSuccess, ViewContract viewContract) {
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
        // If the response or its pageData is null, showPage receives null rather than an empty
        // list.
        this.view.showPage(data != null ? data.pageData : null, this.nameSearchAction.page);
    }

    @Override
    public void onMessage(String str) {
        // A server message is reported as an empty page at the same index the action requested.
        Object obj = this.view;
        AllocationListPresenter.SearchByNameAction action = this.nameSearchAction;
        ((AllocationListView) obj).showPage(new ArrayList(), action.page);
    }
}
