/*
 * Loads a page of notifications for the attached NotificationListView. The action handed to
 * withView builds a NotificationParam from maxDate, and the request's outcome goes to a
 * NotificationLoadCallback bound to that view.
 */
package app.notification;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;
import app.asset.base.notify.NotificationParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationListPresenter
        extends BasePresenter<NotificationListView>
        implements NotificationListContract {


    @Override
    public void loadNotifications(final String maxDate) {
        final class LoadNotificationsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The last NotificationParam argument is 15 when maxDate is null and 7 otherwise,
                // so a first load and a later one send different values. The trailing false
                // differs from the true passed by the audit request.
                NotificationListView view = (NotificationListView) o;
                Intrinsics.checkParameterIsNotNull(view, "view");
                // Unlike audit loading, this uses subscribeIfConnected. A null maxDate asks for the
                // newest page; load-more passes the time of the last row shown.
                SessionManager.INSTANCE.subscribeIfConnected(view,
                        NotificationListPresenter.this.dispatcher.getNotificationsByDate(new NotificationParam(null, 0, 0, maxDate, maxDate == null ? 15 : 7)), new NotificationLoadCallback(view), false);
                return Unit.INSTANCE;
            }

            public LoadNotificationsAction() {
                super(1);
            }
        }
        withView(new LoadNotificationsAction());
    }
}
