/*
 * Row-click handler for SingleSelectDialogFragment. It passes the clicked FormItem to the host's
 * itemClickListener if one is set, then always dismisses. The listener is read at click time, so
 * it can be set after the dialog opens.
 */
package app.ui.picker;

import app.model.item.FormItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickLambda extends Lambda implements Function1 {

    public final SingleSelectDialogFragment host;

    @Override
    public Object invoke( Object replace) {
        FormItem<String, String> item = (FormItem<String, String>) replace;

        Function1 itemClickListener = host.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.invoke(item);
        }

        host.dismiss();
        return Unit.INSTANCE;
    }

    public ItemClickLambda(SingleSelectDialogFragment host) {
        super(1);
        this.host = host;

    }

}
