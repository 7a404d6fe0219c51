/*
 * Receives the filter chosen in the asset filter dialog. It stores the filter on the list fragment
 * and then restarts the list.
 */
package app.asset.fragment;

import app.asset.filter.AssetFilterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedListener extends Lambda implements Function1 {
    public final FilterClickListener filterClick;

    @Override
    public Object invoke(Object obj) {
        AssetFilterModel assetFilterModel = (AssetFilterModel) obj;
        // applyFilter runs before resetAssets, so the restart follows the newly chosen filter.
        this.filterClick.host.applyFilter(assetFilterModel);
        this.filterClick.host.resetAssets();
        return Unit.INSTANCE;
    }

    public ItemSelectedListener(FilterClickListener filterClickListener) {
        super(1);
        this.filterClick = filterClickListener;
    }
}
