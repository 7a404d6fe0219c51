/*
 * View side of the notification list; showNotifications receives a list of NotificationResponse
 * rows, or null.
 */
package app.notification;

import allocation.process.NotificationResponse;

import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface NotificationListView extends ViewContract {

    void showNotifications(ArrayList<NotificationResponse> items);

}
