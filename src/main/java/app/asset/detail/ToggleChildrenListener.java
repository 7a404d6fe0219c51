/*
 * Expand and collapse action for a tree row on the asset detail screen. Opening the row inserts
 * the fragment's shared assetInfoItems directly below it in the adapter's list, and closing it
 * removes them.
 */
package app.asset.detail;

import app.asset.maintain.item.TreeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleChildrenListener extends Lambda implements Function1 {
    public final AssetDetailFragment host;

    @Override
    public Object invoke(Object obj) {
        TreeItem treeItem = (TreeItem) obj;
        // The flag is read before it is flipped, so true means the children are currently shown
        // and are removed now.
        if (treeItem.expanded) {
            this.host.items.removeAll(this.host.assetInfoItems);
        } else {
            // indexOf + 1 places the children right after their parent. If the parent is not in
            // the list, indexOf returns -1 and they land at position 0.
            this.host.items.addAll(this.host.items.indexOf(treeItem) + 1, this.host.assetInfoItems);
        }
        this.host.getAdapter().notifyDataSetChanged();
        // Flipped only after the list change, so the flag again matches what is on screen.
        treeItem.expanded ^= true;
        return Unit.INSTANCE;
    }

    public ToggleChildrenListener(AssetDetailFragment assetDetailFragment) {
        super(1);
        this.host = assetDetailFragment;
    }
}
