/*
 * Expand and collapse action for the QuantityItem row. It inserts or removes the fragment's
 * maintainItems directly under that row and keeps the row's flag in step with the list.
 */
package app.asset.detail;

import app.asset.maintain.item.QuantityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleSectionListener extends Lambda implements Function1 {
    public final AssetDetailFragment host;

    @Override
    public Object invoke(Object obj) {
        QuantityItem quantityItem = (QuantityItem) obj;
        // The flag is read before the flip at the end, so true means the maintenance rows are
        // shown and are removed now.
        if (quantityItem.expanded) {
            this.host.items.removeAll(this.host.maintainItems);
        } else {
            this.host.items.addAll(this.host.items.indexOf(quantityItem) + 1, this.host.maintainItems);
        }
        this.host.getAdapter().notifyDataSetChanged();
        // Flipped after the list change, so it describes the state now shown.
        quantityItem.expanded ^= true;
        return Unit.INSTANCE;
    }

    public ToggleSectionListener(AssetDetailFragment assetDetailFragment) {
        super(1);
        this.host = assetDetailFragment;
    }
}
