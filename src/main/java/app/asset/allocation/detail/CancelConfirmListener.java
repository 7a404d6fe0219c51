/*
 * Receives the confirmation dialog's Boolean answer and finishes the host activity only when it is
 * true, ending the whole allocation process; false changes nothing.
 */
package app.asset.allocation.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelConfirmListener extends Lambda implements Function1 {
    public final CancelClickListener detail;

    public CancelConfirmListener(CancelClickListener cancelClickListener) {
        super(1);
        this.detail = cancelClickListener;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.detail.fragment.getHostActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
