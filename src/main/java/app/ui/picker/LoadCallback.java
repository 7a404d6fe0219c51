/*
 * Request callbacks for loading asset types. On success the list is stored in the presenter's
 * cache before it is shown, so later loads reuse it. The callbacks also show and hide loading,
 * report network errors and non-empty messages, and pass errors to the shared handler.
 */
package app.ui.picker;

import app.api.callback.ViewContract;
import app.callback.ResultCallback;

import java.util.ArrayList;

public final class LoadCallback implements ResultCallback {

    public final ItemPickerView view;

    public final ItemPickerPresenterImpl presenter;

    @Override
    public void onSuccess( Object data) {
        // A null result is stored as null, which makes the presenter fetch again next time.
        ArrayList items = (ArrayList) data;

        presenter.items = items;
        view.showItems(items);
    }

    @Override
    public void onStart() {
        ViewContract.ViewExtensionsKt.setLoadingDefault(view, false, 1, null);
    }

    @Override
    public void onCancel() {
        view.hideLoading();
    }

    @Override
    public void onResponse(boolean added, ViewContract view) {

        ViewContract.ViewExtensionsKt.showNetworkError(added, view);
    }

    @Override
    public void onProgress(int retryCount) {

    }

    @Override
    public void onMessage( String message) {
        boolean result = !(message == null || message.length() == 0);
        if (result) {

            ViewContract.ViewExtensionsKt.showMessageDefault(view, message, 0, 2, null);
        }
    }

    @Override
    public void onError( Throwable e,  ViewContract view) {
        ViewContract.ViewExtensionsKt.handleError(this, e, view);
    }

    public LoadCallback(ItemPickerPresenterImpl presenter, ItemPickerView view) {
        this.presenter = presenter;
        this.view = view;

    }
}
