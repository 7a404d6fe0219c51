/*
 * Section header state made up of a title, an expanded flag and two entry lists. Each list can be
 * replaced through its own setter.
 */
package app.asset.maintain.item;

import java.util.ArrayList;

public final class SectionTitleItem {

    public String title;
    public boolean expanded;
    public ArrayList<Object> collapseItems;
    public ArrayList<Object> expandItems;

    public SectionTitleItem() {
        // The mask 15 sets all four bits. The title is null, expanded is true, and both lists are
        // fresh empty ArrayLists.
        this(null, false, null, null, 15);
    }

    public final void setCollapseItems(ArrayList<Object> arrayList) {
        this.collapseItems = arrayList;
    }

    public final void setExpandItems(ArrayList<Object> arrayList) {
        this.expandItems = arrayList;
    }

    /**
     * Each set bit of defaults replaces one argument: 1 nulls the title, 2 forces expanded to
     * true, and 4 and 8 supply new empty lists.
     */
    public SectionTitleItem(String title, boolean expanded, ArrayList collapseItems, ArrayList expandItems, int defaults) {
        this.title = (defaults & 1) != 0 ? null : title;
        this.expanded = (defaults & 2) != 0 ? true : expanded;
        this.collapseItems = (defaults & 4) != 0 ? new ArrayList() : collapseItems;
        this.expandItems = (defaults & 8) != 0 ? new ArrayList() : expandItems;
    }
}
