/*
 * Applies an edited asset to the scan screen at a fixed row. It updates the screen's record,
 * replaces the adapter item at the stored index and redraws that row. A null result leaves
 * everything untouched.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetUpdateHandler extends Lambda<Unit> implements Function1<Asset, Unit> {
    public final ScanScreen owner;
    public final Asset asset;
    /**
     * Captured at creation and never rechecked, so when the handler runs this index must still
     * hold the edited asset; otherwise set overwrites whatever row is there now.
     */
    public final int index;

    public AssetUpdateHandler(ScanScreen scanScreen, Asset asset, int index) {
        super(1);
        this.owner = scanScreen;
        this.asset = asset;
        this.index = index;
    }

    @Override // w0.p.b.l
    public Unit invoke(Asset updated) {
        if (updated != null) {
            ScanScreen.updateAsset(this.owner, this.asset, updated);
            ScanScreen.getAssetAdapter(this.owner).items.set(this.index, updated);
            ScanScreen.getAssetAdapter(this.owner).notifyItemChanged(this.index);
        }
        return Unit.INSTANCE;
    }
}
