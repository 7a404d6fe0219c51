/*
 * Callback for the multi-select dialog that ignores its argument and reruns the host's
 * filterItems.
 */
package app.ui.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadLambda extends Lambda implements Function1 {

    public final MultiSelectDialog host;

    @Override
    public Object invoke(Object replace) {

        host.filterItems();
        return Unit.INSTANCE;
    }

    public ReloadLambda(MultiSelectDialog host) {
        super(1);
        this.host = host;
    }

}
