/*
 * Keeps an Observable of BaseResponse together with the view and callback it serves. Only the
 * observable must be non-null; view and callback may be null.
 */
package app.api.callback;

import app.base.selection.BaseResponse;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observable request
 *
 */
public final class ObservableRequest<D> {
    public io.reactivex.Observable<BaseResponse<D>> observable;
    public ViewContract view;
    public ResultCallback<D> callback;

    public ObservableRequest(io.reactivex.Observable<BaseResponse<D>> observable, ViewContract view, ResultCallback<D> callback) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        this.observable = observable;
        this.view = view;
        this.callback = callback;
    }
}
