package app.notification;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.asset.base.notify.NotificationParam;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Presenter for the notification list; the request is built inside the action that withView runs.
 */
public final class NotificationListPresenter
        extends BasePresenter<NotificationListView>
        implements NotificationListContract {


    @Override
    public void loadNotifications() {
        final class LoadNotificationsAction extends i implements l {
            @Override
            public Object d(Object o) {
                NotificationListView view = (NotificationListView) o;
                h.f(view, "view");
                // Unlike audit loading, this uses subscribeIfConnected, and the parameters are
                // identical on every call.
                SessionManager.subscribeIfConnected(SessionManager.INSTANCE, view,
                        NotificationListPresenter.this.dispatcher.getNotifications(new NotificationParam(null, 0, 0, null, 15)), new NotificationLoadCallback(view), false, 8);
                return k.a;
            }

            public LoadNotificationsAction() {
                super(1);
            }
        }
        withView(new LoadNotificationsAction());
    }
}
