/*
 * Expand and collapse action for an ExpandableItem row, which carries its own child list. It flips
 * the row's flag first and then adds or removes that row's children in the fragment's list before
 * refreshing the adapter.
 */
package app.asset.detail;

import app.asset.maintain.item.ExpandableItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleNodeFlagListener extends Lambda implements Function1 {
    public final AssetDetailFragment host;

    @Override
    public Object invoke(Object obj) {
        ExpandableItem expandableItem = (ExpandableItem) obj;
        // The flag is flipped before it is tested below, so a flag that becomes true removes the
        // children and one that becomes false inserts them.
        expandableItem.expanded ^= true;
        // The position is taken before any change. For a row at index 3, the children are inserted
        // starting at index 4.
        int indexOf = this.host.items.indexOf(expandableItem);
        ArrayList<Object> items = expandableItem.items;
        // A row without a child list only has its flag flipped and the adapter refreshed.
        if (items != null) {
            if (expandableItem.expanded) {
                this.host.items.removeAll(items);
            } else {
                this.host.items.addAll(indexOf + 1, items);
            }
        }
        this.host.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ToggleNodeFlagListener(AssetDetailFragment assetDetailFragment) {
        super(1);
        this.host = assetDetailFragment;
    }
}
