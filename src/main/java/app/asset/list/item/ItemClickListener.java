/*
 * Row click action built by AssetAdapter for one bound asset. It forwards that asset to the
 * adapter's onItemClick function.
 */
package app.asset.list.item;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda implements Function1 {
    public final AssetAdapter adapter;
    public final Asset asset;

    @Override
    public Object invoke(Object obj) {
        Function1<Asset, Unit> onItemClick = this.adapter.onItemClick;
        // A null onItemClick leaves the click without effect.
        if (onItemClick != null) {
            // Sends the asset captured at bind time, which may be null if the row was bound
            // without one.
            onItemClick.invoke(this.asset);
        }
        return Unit.INSTANCE;
    }

    public ItemClickListener(AssetAdapter assetAdapter, Asset asset) {
        super(1);
        this.adapter = assetAdapter;
        this.asset = asset;
    }
}
