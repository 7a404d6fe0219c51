/*
 * Observes a request whose emissions are BaseResponse values and reports the outcome to an
 * optional ResultCallback. A value removes the request from SessionManager.pendingRequests and
 * passes response.data to onSuccess; an error calls onCancel and also removes the request;
 * completion only calls onCancel.
 */
package app.api.callback;

import io.reactivex.observers.DisposableObserver;

import app.base.selection.BaseResponse;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ErrorObserver extends DisposableObserver {
    /**
     * Its element may still be null when an event arrives; then nothing is removed from
     * pendingRequests.
     */
    public final Ref.ObjectRef requestRef;
    public final ResultCallback callback;

    /**
     * Lỗi chung ở đây
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        if (this.callback != null) {
            this.callback.onCancel();
        }
        if (requestRef.element != null)
            SessionManager.pendingRequests.remove((ObservableRequest) requestRef.element);
    }

    @Override
    public void onComplete() {
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

    @Override
    public void onNext(Object t) {
        // The success flag is not checked here, so every emitted response's data goes to
        // onSuccess.
        BaseResponse response = (BaseResponse) t;
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (requestRef.element != null)
            SessionManager.pendingRequests.remove((ObservableRequest) requestRef.element);

        if (this.callback != null) {
            this.callback.onSuccess(response.data);
        }
    }

    public ErrorObserver(Ref.ObjectRef requestRef, ResultCallback callback) {
        this.requestRef = requestRef;
        this.callback = callback;
    }
}
