/*
 * Click handler for an EnterAssetAdapter row. When the row view is tapped, it passes the asset
 * captured at bind time to the adapter's onItemClick.
 */
package asset.enter.adapter;

import android.view.View;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final EnterAssetAdapter adapter;
    public final Asset asset;

    public ItemClickListener(EnterAssetAdapter adapter, int position, Asset asset) {
        super(1);
        this.adapter = adapter;
        this.asset = asset;
    }


    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // onItemClick is read at click time rather than bind time. When it is null the tap does
        // nothing, and the tapped view itself is not used.
        Function1<Asset, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.asset);
        }
        return Unit.INSTANCE;
    }
}
