/*
 * Serves as the callback for the follow-up request that AllocSelectCallback starts. Start, cancel,
 * progress and messages have no effect. A successful result object is not read, so subscribers
 * learn only that the call finished. Failures go to the shared network and error handlers with the
 * ViewContract supplied by the caller.
 */
package allocation.process2;

import org.greenrobot.eventbus.EventBus;

import app.allocation.event.CategoryReport;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a {@link CategoryReport} event once the request succeeds.
 */
public final class EventPostCallback implements ResultCallback<Object> {

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onMessage(String str) {
    }

    public EventPostCallback() {
    }

    @Override
    public void onSuccess(Object obj) {
        // A new CategoryReport, built with no arguments, is posted on each success.
        EventBus.getDefault().post(new CategoryReport());
    }

    @Override
    public void onResponse(boolean z, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(z, viewContract);
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        Intrinsics.checkNotNullParameter(th, "e");
        ViewExtensionsKt.handleError(this, th, viewContract);
    }
}
