/*
 * Click listener for an enum action row: it holds the binder and the row's MoreItemType, and on a
 * tap passes that value to the binder's current onItemClick, doing nothing when none is set.
 */
package app.more.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda implements Function1 {
    public final ActionItemDelegate binder;
    public final MoreItemType item;

    public ItemClickListener(ActionItemDelegate binder, MoreItemType item) {
        super(1);
        this.binder = binder;
        this.item = item;
    }

    @Override
    public Object invoke(Object view) {
        // The callback is read at tap time, so one set after binding is still used.
        Function1 onItemClick = this.binder.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }

        return Unit.INSTANCE;
    }
}
