package unnamed;

import allocation.process.Asset;
import app.allocation.detail.presenter.AllocationListView;
import app.allocation.detail.presenter.ScanAssetHandler;
import app.allocation.detail.presenter.ScanScreen;
import app.management.unit.AllocationLimitScreen;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;
import w0.p.c.o;

/**
 * kind 0 handles an asset lookup result, kind 1 a scanned asset; host must be a ScanAssetHandler
 * and argument an o whose field e may be cleared.
 */
public final class ResultHandler extends i implements l {
    public final int kind;
    public final Object host;
    public final Object argument;

    @Override // w0.p.b.l
    public final Object d(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Asset asset2 = (Asset) value;
            // In scanMode 1, e is cleared for every result, even a null or invalid asset; in other
            // modes, only a valid asset clears it.
            if (((ScanAssetHandler) this.host).owner.scanMode == 1 || w0.p.c.h.a(asset2 != null ? asset2.isValid() : null, Boolean.TRUE)) {
                ((o) this.argument).e = false;
            }
            if (w0.p.c.h.a(asset2 != null ? asset2.isValid() : null, Boolean.TRUE)) {
                ((ScanAssetHandler) this.host).owner.addScannedAsset(asset2);
            } else {
                // A null asset also lands here, passing a null id.
                ScanScreen.showInvalidAsset(((ScanAssetHandler) this.host).owner, asset2 != null ? asset2.assetId : null);
            }
            return k.a;
        }
        Asset asset = (Asset) value;
        // A null lookup result clears e and opens AllocationLimitScreen instead of loading
        // suggestions.
        if (asset == null) {
            ((o) this.argument).e = false;
            OtherActivity.builder(((ScanAssetHandler) this.host).owner.requireContext()).start(AllocationLimitScreen.class);
            return k.a;
        } else {
            ((AllocationListView) ((ScanAssetHandler) this.host).owner.getPresenter()).loadSuggestions(asset.assetId);
            return k.a;
        }
    }

    public ResultHandler(int kind, Object owner, Object argument) {
        super(1);
        this.kind = kind;
        this.host = owner;
        this.argument = argument;
    }
}
