/*
 * Receives the outcome of the user-organization request started by loadSelectedTypes. Loading is
 * shown on start and hidden on cancel. A successful list is stored in the presenter's
 * selectedItems and passed to showSelectedItems. Non-empty messages are displayed, and errors go
 * to handleError.
 */
package app.asset.filter.type;

import java.util.ArrayList;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedListCallback implements ResultCallback {
    public final AssetTypeFilterPresenter outer;
    public final AssetTypeFilterView view;

    public SelectedListCallback(AssetTypeFilterPresenter outer, AssetTypeFilterView view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onStart() {
        ViewExtensionsKt.setLoadingDefault(this.view, false, 1, (Object) null);
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onResponse(boolean networkError, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(networkError, viewContract);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast is unchecked; a null result is cached as null, so the next loadSelectedTypes
        // requests again.
        ArrayList selected = (ArrayList) result;
        // Caching before showing lets later loadSelectedTypes calls skip the request.
        this.outer.selectedItems = selected;
        this.view.showSelectedItems(selected);
    }

    @Override
    public void onMessage(String message) {
        CharSequence text = (CharSequence) message;
        boolean empty;
        // A null or empty message shows nothing.
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            ViewExtensionsKt.showMessageDefault(this.view, message, 0, 2, (Object) null);
        }

    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        // handleError receives this callback itself together with the throwable and view contract.
        ViewExtensionsKt.handleError(this, throwable, viewContract);
    }
}
