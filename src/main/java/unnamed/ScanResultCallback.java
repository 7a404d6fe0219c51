package unnamed;

import app.allocation.detail.presenter.ScanAssetHandler;
import app.allocation.detail.presenter.ScanScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Dismiss callback of the entry sheets that ScanAssetHandler opens: kind 0 the audit sheet, kind
 * 1 the asset code sheet; host must be a ScanAssetHandler and argument the Ref.BooleanRef its
 * ResultHandler shares. While element is still true no result took over the screen, so the
 * scanner starts again; both kinds do the same.
 */
public final class ScanResultCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object host;
    public final Object argument;

    public ScanResultCallback(int kind, Object host, Object argument) {
        super(0);
        this.kind = kind;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        if (kind != 0 && kind != 1) {
            throw null;
        }
        if (((Ref.BooleanRef) this.argument).element) {
            ScanScreen.resetScanner(((ScanAssetHandler) this.host).owner, false, 1);
        }
        return Unit.INSTANCE;
    }
}
