package app.asset.maintain.item;

import java.util.ArrayList;

public final class SectionTitleItem {

    public String title;
    public boolean expanded;
    public ArrayList<Object> collapseItems;
    public ArrayList<Object> expandItems;

    public SectionTitleItem() {
        // Mask 15 (1|2|4|8) takes every default: a null title, expanded true, and two new empty
        // lists.
        this(null, false, null, null, 15);
    }

    public final void setCollapseItems(ArrayList<Object> arrayList) {
        this.collapseItems = arrayList;
    }

    public final void setExpandItems(ArrayList<Object> arrayList) {
        this.expandItems = arrayList;
    }

    public SectionTitleItem(String str, boolean z, ArrayList arrayList, ArrayList arrayList2, int i) {
        str = (i & 1) != 0 ? null : str;
        z = (i & 2) != 0 ? true : z;
        arrayList = (i & 4) != 0 ? new ArrayList() : arrayList;
        arrayList2 = (i & 8) != 0 ? new ArrayList() : arrayList2;
        this.title = str;
        this.expanded = z;
        this.collapseItems = arrayList;
        this.expandItems = arrayList2;
    }
}
