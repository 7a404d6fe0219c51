package app.asset.detail;

import app.asset.maintain.item.SectionTitleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Toggle for a section title that swaps between two alternative child lists shown below it. The
 * title keeps both expandItems and collapseItems, and each click replaces one set with the other
 * directly after the title.
 */
public final class ToggleNodeListener extends Lambda implements Function1 {
    public final AssetDetailFragment host;

    @Override
    public Object invoke(Object obj) {
        SectionTitleItem sectionTitleItem = (SectionTitleItem) obj;
        // Flipped first, so the branch below picks the list to show for the new state.
        sectionTitleItem.expanded ^= true;
        int indexOf = this.host.items.indexOf(sectionTitleItem);
        // The outgoing list is removed before the incoming one is inserted. Removal happens after
        // the title's position was read, so that insert index stays valid.
        if (sectionTitleItem.expanded) {
            this.host.items.removeAll(sectionTitleItem.expandItems);
            this.host.items.addAll(indexOf + 1, sectionTitleItem.collapseItems);
        } else {
            this.host.items.removeAll(sectionTitleItem.collapseItems);
            // For a title at index 5, the expanded children start at index 6.
            this.host.items.addAll(indexOf + 1, sectionTitleItem.expandItems);
        }
        this.host.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ToggleNodeListener(AssetDetailFragment assetDetailFragment) {
        super(1);
        this.host = assetDetailFragment;
    }
}
