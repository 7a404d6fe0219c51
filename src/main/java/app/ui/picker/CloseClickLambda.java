/*
 * Click handler for the single-select dialog's close icon: it ignores its one argument, dismisses
 * the host dialog and returns Unit.
 */
package app.ui.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickLambda extends Lambda implements Function1 {

    public final SingleSelectDialogFragment host;

    @Override
    public Object invoke(Object replace) {

        host.dismiss();
        return Unit.INSTANCE;
    }

    public CloseClickLambda(SingleSelectDialogFragment host) {
        super(1);
        this.host = host;

    }

}
