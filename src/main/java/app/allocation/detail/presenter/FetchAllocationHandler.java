package app.allocation.detail.presenter;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;

/**
 * Unboxes the Boolean, which throws on null, and otherwise ignores it. Then it reloads the scan
 * screen.
 */
public final class FetchAllocationHandler extends i implements l<Boolean, k> {
    public final ScanScreen owner;

    public FetchAllocationHandler(ScanScreen scanScreen) {
        super(1);
        this.owner = scanScreen;
    }

    @Override // w0.p.b.l
    public k d(Boolean value) {
        value.booleanValue();
        ScanScreen.reloadData(this.owner, false, 1);
        return k.a;
    }
}
