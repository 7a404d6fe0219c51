/*
 * Click handler for a MultiSelectDialog that picks its branch by kind. Kind 0 gathers the
 * adapter's items whose selected flag is set, hands that list to the dialog's onSelectionChanged
 * through d when a callback is set, and then clears the selection. Kind 1 only clears the
 * selection. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.base.adapters.BaseListAdapter;
import app.model.item.FormItem;
import app.ui.picker.MultiSelectDialog;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class AdapterSelectAllHandler extends i implements l {
    public final int kind;
    public final Object owner;
    public AdapterSelectAllHandler(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object d(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            h.f((View) p1, "it");
            ((MultiSelectDialog)owner).clearSelection();
            return k.a;
        }
        h.f((View) p1, "it");
        l<? super List<? extends FormItem>, k> lVar = ((MultiSelectDialog)owner).onSelectionChanged;
        if (lVar != null) {
            BaseListAdapter adapter = ((MultiSelectDialog)owner).adapter;
            // A null adapter is checked only when a callback is registered, and it ends in throw
            // null, so clearSelection is not reached in that case.
            if (adapter == null) {
                h.l("adapter");
                throw null;
            }
            Iterable items = adapter.items;
            // Pass on only the items that are marked as selected
            ArrayList<FormItem> selectedItems = new ArrayList<>();
            for (Object item : items) {
                FormItem formItem = (FormItem) item;
                // Null entries are skipped, so the list never holds null. An adapter with no
                // selected items still sends an empty list.
                if (formItem != null && formItem.selected) {
                    selectedItems.add(formItem);
                }
            }
            k invoke = lVar.d(selectedItems);
        }
        ((MultiSelectDialog)owner).clearSelection();
        return k.a;
    }
}
