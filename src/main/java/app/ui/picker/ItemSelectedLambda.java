/*
 * Row-selection handler for SingleSelectDialog. It passes the chosen FormItem to the host's
 * onItemSelected callback when there is one, then dismisses the dialog either way.
 */
package app.ui.picker;

import app.model.item.FormItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedLambda extends Lambda implements Function1 {

    public final SingleSelectDialog host;

    @Override
    public Object invoke(Object replace) {
        FormItem<String, String> item = (FormItem<String, String>) replace;

        Function1 onItemSelected = host.getOnItemSelected();
        if (onItemSelected != null) {
            onItemSelected.invoke(item);
        }

        host.dismiss();
        return Unit.INSTANCE;
    }

    public ItemSelectedLambda(SingleSelectDialog host) {
        super(1);
        this.host = host;

    }

}
