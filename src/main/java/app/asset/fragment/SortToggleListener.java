/*
 * Click action that flips the asset list's sort order between AZ and ZA, updates the sort label,
 * and reloads the list.
 */
package app.asset.fragment;

import app.asset.enums.SortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortToggleListener extends Lambda implements Function1 {
    public final AssetFragment host;

    @Override
    public Object invoke(Object obj) {
        AssetFragment assetFragment = this.host;
        // Only AZ becomes ZA; any other value, null included, becomes AZ.
        assetFragment.sortType = assetFragment.sortType == SortOrder.AZ ? SortOrder.ZA : SortOrder.AZ;
        // Updated before the reset, so the label already shows the order the reload uses.
        assetFragment.updateSortText();
        this.host.resetAssets();
        return Unit.INSTANCE;
    }

    public SortToggleListener(AssetFragment assetFragment) {
        super(1);
        this.host = assetFragment;
    }
}
