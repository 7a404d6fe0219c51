package app.allocation.detail.presenter;

import allocation.process.Asset;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;

/**
 * Writes an edited asset back at a position captured at creation, so the list must not shift
 * before the callback runs.
 */
public final class AssetUpdateHandler extends i implements l<Asset, k> {
    public final ScanScreen owner;
    public final Asset asset;
    public final int index;

    public AssetUpdateHandler(ScanScreen scanScreen, Asset asset, int index) {
        super(1);
        this.owner = scanScreen;
        this.asset = asset;
        this.index = index;
    }

    @Override // w0.p.b.l
    public k d(Asset updated) {
        // A null result leaves the list unchanged.
        if (updated != null) {
            ScanScreen.updateAsset(this.owner, this.asset, updated);
            ScanScreen.getAssetAdapter(this.owner).items.set(this.index, updated);
            ScanScreen.getAssetAdapter(this.owner).notifyItemUpdated(this.index);
        }
        return k.a;
    }
}
