/*
 * Click handler bound to one notification row. When invoked with the tapped View, it reads the
 * adapter's onItemClick at that moment and, if it is set, passes it the captured item.
 */
package app.notification.item;

import android.view.View;

import allocation.process.NotificationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationItemClickListener extends Lambda implements Function1 {
    public final NotificationItemAdapter adapter;
    public final NotificationResponse item;

    @Override
    public Object invoke(Object o) {
        // A null argument fails here, before any callback runs.
        Intrinsics.checkParameterIsNotNull((View)o, "it");
        Function1<NotificationResponse, Unit> onItemClick = adapter.onItemClick;
        if (onItemClick != null) onItemClick.invoke(item);
        return Unit.INSTANCE;
    }

    public NotificationItemClickListener(NotificationItemAdapter itemAdapter, NotificationResponse notificationResponse) {
        super(1);
        this.adapter = itemAdapter;
        this.item = notificationResponse;
    }
}
