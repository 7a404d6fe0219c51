package app.notification.item;

import android.view.View;

import allocation.process.NotificationResponse;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Click handler for one notification row; the adapter's callback is read at click time.
 */
public final class NotificationItemClickListener extends i implements l {
    public final NotificationItemAdapter adapter;
    public final NotificationResponse item;

    @Override
    public Object d(Object o) {
        h.f((View)o, "it");
        l<NotificationResponse, k> onItemClick = adapter.onItemClick;
        // With no callback on the adapter, clicking a row does nothing.
        if (onItemClick != null) onItemClick.d(item);
        return k.a;
    }

    public NotificationItemClickListener(NotificationItemAdapter itemAdapter, NotificationResponse notificationResponse) {
        super(1);
        this.adapter = itemAdapter;
        this.item = notificationResponse;
    }
}
