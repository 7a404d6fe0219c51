package app.allocation.detail.presenter;

import w0.k;
import w0.p.b.a;
import w0.p.c.i;

/**
 * Dismiss callback of the allocation dialog. It reloads the scan screen data whether or not
 * anything changed.
 */
public final class ReloadHandler extends i implements a<k> {
    public final AllocationDialogHandler loader;

    public ReloadHandler(AllocationDialogHandler allocationDialogHandler) {
        super(0);
        this.loader = allocationDialogHandler;
    }

    @Override // w0.p.b.a
    public k a() {
        ScanScreen.reloadData(this.loader.owner, false, 1);
        return k.a;
    }
}
