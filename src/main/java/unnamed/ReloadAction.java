package unnamed;

import app.allocation.detail.presenter.ScanScreen;

import w0.k;
import w0.p.b.a;
import w0.p.c.i;

/**
 * Both kinds run the same scanner reset on a ScanScreen owner. Any other kind throws
 * NullPointerException.
 */
public final class ReloadAction extends i implements a {
    public final int kind;
    public final Object owner;
    public ReloadAction(int this_kind, Object this_owner) {
        super(0);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object a() {
        if (kind != 0) {
            if (kind != 1) throw null;
            ScanScreen.resetScanner((ScanScreen)owner, false, 1);
            return k.a;
        }
        ScanScreen.resetScanner((ScanScreen)owner, false, 1);
        return k.a;
    }
}
