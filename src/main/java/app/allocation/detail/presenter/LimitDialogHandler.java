/*
 * On true, hands the asset back to the scan screen's processAsset with true. On false, opens the
 * allocation-limit screen from the host activity.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

import app.management.unit.AllocationLimitScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LimitDialogHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ScanScreen owner;
    public final Asset asset;

    public LimitDialogHandler(ScanScreen scanScreen, Asset asset) {
        super(1);
        this.owner = scanScreen;
        this.asset = asset;
    }

    @Override // w0.p.b.l
    public Unit invoke(Boolean value) {
        // This handler opens no dialog itself; the true path leaves further handling to
        // processAsset.
        if (value.booleanValue()) {
            this.owner.processAsset(this.asset, true);
        } else {
            OtherActivity.builder(this.owner.getHostActivity()).launch(AllocationLimitScreen.class);
        }
        return Unit.INSTANCE;
    }
}
