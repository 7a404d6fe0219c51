/*
 * Gives a presenter a weakly held view, a shared CompositeDisposable and the auth and asset API
 * clients, and implements the PresenterContract lifecycle. attachView must run before withView or
 * checkSession can reach the view; until then, and after detachView, view work is silently
 * skipped. checkSession answers at once when MisaApplication.services is non-empty, and otherwise
 * asks SessionManager to log in through the attached view.
 */
package app.api.callback;

import java.lang.ref.WeakReference;
import java.util.Collection;

import io.reactivex.disposables.CompositeDisposable;

import app.api.ApiClient;
import app.api.AssetApi;
import app.api.AuthApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.c.amisasset.MisaApplication;

public abstract class BasePresenter<V extends ViewContract> implements PresenterContract<V> {

    /**
     * Held weakly so the presenter does not keep a destroyed view alive; null before attachView
     * and after detachView.
     */
    public WeakReference<V> viewRef;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fetched from ApiClient.instance on every call rather than cached, unlike the AuthApi in
     * dispatcher, which is fetched once in the constructor.
     */
    public final AssetApi getDispatcher() {
        return ApiClient.instance.getAssetApi();
    }
    public AuthApi dispatcher;

    public BasePresenter() {
        dispatcher = ApiClient.instance.getAuthApi(null);
    }

    @Override
    public void checkSession(Function1<? super Boolean, Unit> callback) {
        Collection services = MisaApplication.services;
        if (services != null && !services.isEmpty()) {
            callback.invoke(true);
        } else {
            // With no attached view the callback is never invoked, so the caller gets no answer at
            // all.
            withView(view -> {
                SessionManager.INSTANCE.ensureLoggedIn(view, false, callback);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void attachView(V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        viewRef = new WeakReference<>(view);
    }

    public void withView(final Function1<? super V, Unit> consumer) {
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        // get() is called a second time below; if the referent is collected between the two calls,
        // throwNpe raises a NullPointerException.
        if (viewRef == null || viewRef.get() == null) return;
        V view = viewRef.get();
        if (view == null) Intrinsics.throwNpe();
        else consumer.invoke(view);
    }

    /**
     * dispose() is called on the old container, then a new one replaces it, so later additions go to the
     * new instance.
     */
    @Override
    public void clearDisposables() {
        disposables.dispose();
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Unlike clearDisposables, the container is not replaced, so anything added to it later is
        // disposed at once by RxJava's CompositeDisposable.
        disposables.dispose();
        if (viewRef != null)
            viewRef.clear();
        viewRef = null;
    }

}
