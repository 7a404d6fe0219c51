/*
 * Routes the outcome of a tree request into a TreeView. A successful result is read as a
 * BaseListResponse whose pageData becomes the tree, a server message replaces the tree with an
 * empty list, and errors and network status are handed to the shared ViewContract helpers.
 */
package alloc.tree;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;
import allocation.process.BaseListResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TreeCallback implements ResultCallback {
    public final TreeView view;

    public TreeCallback(TreeView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object data) {
        // A null response passes null to showTree, not an empty list; only onMessage supplies an
        // empty list.
        BaseListResponse response = (BaseListResponse) data;
        view.showTree(response == null ? null : response.pageData);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMessage(String message) {
        view.showTree(new ArrayList<>());
    }

    @Override
    public void onError(Throwable e, ViewContract view) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }

    @Override
    public void onResponse(boolean isSuccess, ViewContract view) {
        ViewContract.ViewExtensionsKt.showNetworkError(isSuccess, view);
    }
}
