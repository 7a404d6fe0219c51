/*
 * Search callback for SingleSelectDialog that ignores the argument passed to it and calls
 * filterSingleItems on the host.
 */
package app.ui.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchSubmitLambda extends Lambda implements Function1 {
    public final SingleSelectDialog host;

    @Override
    public Object invoke(Object replace) {
        int unused = SingleSelectDialog.INITIAL_POSITION;
        host.filterSingleItems();
        return Unit.INSTANCE;
    }

    public SearchSubmitLambda(SingleSelectDialog host) {
        super(1);
        this.host = host;

    }
}
