/*
 * Feeds the result of the organization-tree request into the tree view. A successful result goes
 * to showEmployees, and a message produces an empty list. Errors and the response status are
 * passed to shared view helpers.
 */
package alloc.tree;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class AllocationListCallback
implements ResultCallback {

    public final TreeView view;

    @Override
    public void onSuccess(Object data) {
        // The payload is cast unchecked to a raw ArrayList, so it must be the list of units the
        // view expects.
        this.view.showEmployees((ArrayList) data);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(String message) {
        // An empty list still runs showEmployees, which clears items and redraws through
        // applyFilter.
        this.view.showEmployees(new ArrayList());
    }

    @Override
    public void onError(Throwable e, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.handleError(this, e, viewContract);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(int current) {
    }

    @Override
    public void onResponse(boolean responseOk, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(responseOk, viewContract);
    }

    public AllocationListCallback(TreeView treeView) {
        this.view = treeView;
    }
}
