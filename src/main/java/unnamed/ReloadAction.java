/*
 * Kinds 0 and 1 do the same thing: they call ScanScreen.resetScanner on the owning screen with
 * false and 1. Any other kind throws NullPointerException. owner must be a ScanScreen or the cast
 * fails.
 */
package unnamed;

import app.allocation.detail.presenter.ScanScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public ReloadAction(int this_kind, Object this_owner) {
        super(0);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) throw null;
            ScanScreen.resetScanner((ScanScreen)owner, false, 1);
            return Unit.INSTANCE;
        }
        ScanScreen.resetScanner((ScanScreen)owner, false, 1);
        return Unit.INSTANCE;
    }
}
