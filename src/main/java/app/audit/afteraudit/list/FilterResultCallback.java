/*
 * Delivers the result of a page request for the after-audit list to a ListView. Success passes the
 * response's pageData to showItems. A message first empties the list and then shows the text if it
 * is non-empty. Errors and network state go to the ViewExtensionsKt helpers, while start, progress
 * and cancel are ignored.
 */
package app.audit.afteraudit.list;

import allocation.process.Asset;
import allocation.process.BaseListResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FilterResultCallback implements ResultCallback {
    public final ListView listView;

    public FilterResultCallback(final ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onProgress(final int n) {
    }

    @Override
    public void onMessage(final String s) {
        // The list is emptied even when the message is null or empty.
        this.listView.showItems(new ArrayList());
        if (s != null && s.length() != 0) {
            ViewExtensionsKt.showMessageDefault(this.listView, s, 0, 2, null);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(final Object p0) {
        final BaseListResponse baseListResponse = (BaseListResponse)p0;
        final ListView listView = this.listView;
        ArrayList<Asset> pageData = null;
        // A null response leads to showItems(null), so implementations of ListView get null here
        // rather than an empty list.
        if (baseListResponse != null) {
            pageData = baseListResponse.pageData;
        }
        listView.showItems(pageData);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(final Throwable t, final ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(t, "e");
        ViewExtensionsKt.handleError(this, t, viewContract);
    }

    @Override
    public void onResponse(final boolean b, final ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(b, viewContract);
    }
}
