/*
 * Runs when the allocation dialog confirms an updated asset. It updates the scan screen's record,
 * then finds the row whose assetKey matches the dialog's original asset and swaps the result into
 * the adapter. A null result changes nothing.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetIndexHandler extends Lambda<Unit> implements Function1<Asset, Unit> {
    public final AllocationDialogHandler loader;

    public AssetIndexHandler(AllocationDialogHandler allocationDialogHandler) {
        super(1);
        this.loader = allocationDialogHandler;
    }

    @Override // w0.p.b.l
    public Unit invoke(Asset result) {
        boolean found;
        if (result != null) {
            ScanScreen.updateAsset(this.loader.owner, this.loader.asset, result);
            List list = ScanScreen.getAssetAdapter(this.loader.owner).items;
            Iterator iterator = list.iterator();
            // This is a linear search: index stops at the first match, or becomes -1 when the
            // iterator runs out. For example, keys [k1, k2, k3] with original key k2 give index 1,
            // so item 1 is replaced and only that row is redrawn.
            int index = 0;
            while (true) {
                found = true;
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                Asset next = (Asset) iterator.next();
                // areEqual treats two nulls as equal, so a null entry, or one with a null key,
                // matches when the original asset's key is also null.
                if (Intrinsics.areEqual(next != null ? next.assetKey : null, this.loader.asset.assetKey)) {
                    break;
                }
                index++;
            }
            // When nothing matches, updateAsset has already run but the adapter list is left
            // unchanged.
            if (index < 0) {
                found = false;
            }
            if (found) {
                ScanScreen.getAssetAdapter(this.loader.owner).items.set(index, result);
                ScanScreen.getAssetAdapter(this.loader.owner).notifyItemChanged(index);
            }
        }
        return Unit.INSTANCE;
    }
}
