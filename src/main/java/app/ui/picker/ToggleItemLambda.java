/*
 * Multi-select toggle that flips the clicked item's required flag and redraws only that row of the
 * host's adapter. The row is found with indexOf, so equality decides which row it is. An item not
 * in the list redraws nothing.
 */
package app.ui.picker;

import app.model.item.FormItem;
import app.select.MultiSelectAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleItemLambda extends Lambda implements Function1 {

    public final MultiSelectDialog host;

    @Override
    public Object invoke(Object replace) {
        FormItem item = (FormItem) replace;
        if (item != null) {
            item.required = !item.required;
        }

        MultiSelectAdapter adapter = host.adapter;
        int index = adapter.items.indexOf(item);
        if (index > -1) {
            adapter.notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }

    public ToggleItemLambda(MultiSelectDialog host) {
        super(1);
        this.host = host;
    }

}
