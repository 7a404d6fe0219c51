package app.notification;

import app.api.callback.PresenterContract;

public interface NotificationListContract extends PresenterContract<NotificationListView> {
    /**
     * Starts loading the notifications sent before maxDate (null: the newest); results arrive
     * through NotificationListView.showNotifications.
     */
    void loadNotifications(String maxDate);
}
