/*
 * Runnable that appends one null entry to the end of a recycler view's adapter list as a footer
 * slot, unless the list already holds such an entry. It does nothing while the view has no
 * adapter.
 */
package app.ui.recycler;

import java.util.ArrayList;

import app.base.adapters.BaseListAdapter;
import app.model.item.BaseItem;

import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;

public final class AddFooterRunnable
        implements Runnable {
    public final ExtRecyclerView recyclerView;

    public AddFooterRunnable(ExtRecyclerView extRecyclerView) {
        this.recyclerView = extRecyclerView;
    }

    @Override
    public final void run() {
        BaseListAdapter baseListAdapter = this.recyclerView.getAdapter();
        if (baseListAdapter != null) {
            // A null item or an item of type 0 counts as an existing footer
            boolean hasFooter = false;
            // An empty list counts as having no footer, so the null entry is added even then.
            if (!baseListAdapter.items.isEmpty()) {
                Iterable list = baseListAdapter.items;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    BaseItem item = (BaseItem) obj;
                    if (item == null || item.itemType == 0) {
                        arrayList.add(obj);
                    }
                }
                hasFooter = arrayList.size() > 0;
            }
            if (!hasFooter) {
                baseListAdapter.items.add(null);
                // The position comes from getItemCount() after the add. With five items, the null
                // lands at index 5 and a one-item insertion is reported there, provided the count
                // matches the list size.
                int n = baseListAdapter.getItemCount() - 1;
                baseListAdapter.notifyItemRangeInserted(n, 1);
            }
        }
    }
}
