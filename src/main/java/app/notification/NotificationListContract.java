package app.notification;

import app.api.callback.PresenterContract;

public interface NotificationListContract extends PresenterContract<NotificationListView> {
    /**
     * Starts loading; results arrive through NotificationListView.showNotifications.
     */
    void loadNotifications();
}
