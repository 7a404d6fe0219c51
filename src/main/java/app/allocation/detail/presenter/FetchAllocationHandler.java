/*
 * Reloads the scan screen's data when a Boolean result arrives. True and false lead to the same
 * reload.
 */
package app.allocation.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchAllocationHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ScanScreen owner;

    public FetchAllocationHandler(ScanScreen scanScreen) {
        super(1);
        this.owner = scanScreen;
    }

    @Override // w0.p.b.l
    public Unit invoke(Boolean value) {
        // Unboxing only; a null value throws here before the reload.
        value.booleanValue();
        ScanScreen.reloadData(this.owner, false, 1);
        return Unit.INSTANCE;
    }
}
