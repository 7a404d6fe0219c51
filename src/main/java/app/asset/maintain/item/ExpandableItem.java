/*
 * A titled group that holds child entries and an expanded flag.
 */
package app.asset.maintain.item;

import java.util.ArrayList;

public final class ExpandableItem {

    public String title;
    public boolean expanded;

    public final ArrayList<Object> items;

    /**
     * Bit 2 of i forces expanded to true; the title and list are stored as passed.
     */
    public ExpandableItem(String str, boolean z, ArrayList arrayList, int i) {
        z = (i & 2) != 0 ? true : z;
        this.title = str;
        this.expanded = z;
        this.items = arrayList;
    }
}
