/*
 * Presenter lifecycle: attach and detach a view, check the session, and drop subscriptions.
 */
package app.api.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PresenterContract<V> {

    void checkSession(Function1<? super Boolean, Unit> callback);

    void clearDisposables();

    void attachView(V view);

    void detachView();
}
