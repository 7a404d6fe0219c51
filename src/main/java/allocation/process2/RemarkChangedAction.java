/*
 * Shared single-instance callback that copies each new text value into processNo of the shared
 * AllocationProcessActivity.state. It does nothing when no state is held.
 */
package allocation.process2;

import allocation.process.AllocProcessResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class RemarkChangedAction extends Lambda implements Function1 {
    public static final RemarkChangedAction INSTANCE = new RemarkChangedAction();

    @Override
    public Object invoke(Object it) {
        // The non-null check throws for null text before the state is touched, so processNo is
        // never set to null here.
        Intrinsics.checkParameterIsNotNull((String) it, "it");
        AllocProcessResponse response = AllocationProcessActivity.state;
        if (response != null) {
            response.processNo = (String) it;
        }

        return Unit.INSTANCE;
    }

    public RemarkChangedAction() {
        super(1);
    }
}
