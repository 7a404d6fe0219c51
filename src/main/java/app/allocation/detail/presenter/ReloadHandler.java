/*
 * Dismiss callback of the dialog opened by AllocationDialogHandler. It reloads the scan screen's
 * data with the same arguments FetchAllocationHandler uses.
 */
package app.allocation.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AllocationDialogHandler loader;

    public ReloadHandler(AllocationDialogHandler allocationDialogHandler) {
        super(0);
        this.loader = allocationDialogHandler;
    }

    @Override // w0.p.b.a
    public Unit invoke() {
        ScanScreen.reloadData(this.loader.owner, false, 1);
        return Unit.INSTANCE;
    }
}
