/*
 * Forwards the outcome of the complete-audit request to an AuditView. Messages are shown only when
 * non-empty, and start turns the loading flag off. Success opens the next screen through
 * openFilter. Errors and network state go to the shared ViewExtensionsKt helpers, and progress
 * updates are ignored.
 */
package app.audit.afteraudit;

import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AuditCallbacks implements ResultCallback<Object> {
    public final AuditView view;

    public AuditCallbacks(final AuditView view) {
        this.view = view;
    }

    @Override
    public void onProgress(final int n) {
    }

    @Override
    public void onMessage(final String s) {
        if (s != null && s.length() != 0) {
            ViewExtensionsKt.showMessageDefault(this.view, s, 0, 2, null);
        }
    }

    @Override
    public void onStart() {
        ViewExtensionsKt.setLoadingDefault(this.view, false, 1, null);
    }

    @Override
    public void onSuccess(final Object o) {
        // On success the view opens AuditDoneFragment. On cancel (the end of the request) the
        // loading indicator is hidden.
        this.view.openFilter();
    }

    @Override
    public void onCancel() {
        this.view.hideLoading();
    }

    @Override
    public void onError(final Throwable t, final ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(t, "e");
        // Error handling gets this callback and the view contract passed in by the caller, not the
        // stored view.
        ViewExtensionsKt.handleError(this, t, viewContract);
    }

    @Override
    public void onResponse(final boolean b, final ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(b, viewContract);
    }
}
