/*
 * Handles the asset-type list request. On success it stores the list in the presenter's cache
 * through the action's presenter() accessor, then passes it to the view. Loading is shown on start
 * and hidden on cancel; messages, network state and errors go to the shared helpers.
 */
package app.management.unit;

import app.api.callback.ViewContract;

import app.callback.ResultCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UnitListCallback implements ResultCallback {
    public final ManagementPresenter.LoadUnitListAction outerCallback;
    public final ManagementView view;

    public UnitListCallback(ManagementPresenter.LoadUnitListAction loadUnitListAction, ManagementView managementView) {
        this.outerCallback = loadUnitListAction;
        this.view = managementView;
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList list = (ArrayList) data;
        // Caches before showing, so the next loadUnitList is served from memory without another
        // request.
        this.outerCallback.presenter().units = list;
        this.view.showUnits(list);
    }

    @Override
    public void onStart() {
        ViewContract.ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onResponse(boolean response, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(response, viewContract);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(String s) {
        // Null or empty messages are dropped.
        if (s != null && s.length() != 0) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, s, 0, 2, null);
        }
    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }
}
