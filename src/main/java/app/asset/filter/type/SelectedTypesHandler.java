/*
 * Receives the list chosen in the status MultiSelectDialog. It maps each FormItem to its key and
 * stores the keys as the filter's status list. It then asks the host fragment to refresh its
 * status text.
 */
package app.asset.filter.type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.asset.filter.AssetFilterModel;
import app.model.item.FormItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectedTypesHandler extends Lambda implements Function1 {
    /**
     * Holds the OpenStatusDialogAction, despite its name; the host fragment is reached through its
     * own fragment field.
     */
    public final OpenStatusDialogAction fragment;

    public SelectedTypesHandler(OpenStatusDialogAction action) {
        super(1);
        this.fragment = action;
    }

    @Override
    public Object invoke(Object src) {
        ArrayList selected = (ArrayList) src;
        // A null selection fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(selected, "selected");
        AssetFilterModel filter = this.fragment.fragment.filter;
        Object itemKey;
        // With no filter, the selection is dropped, but the status text is still refreshed below.
        if (filter != null) {
            Collection items = (Collection) selected;
            Collection keys = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                FormItem item = (FormItem) element;
                itemKey = null;
                // A null entry becomes a null key, so the stored list keeps one key per selected
                // item.
                if (item != null) {
                    itemKey = item.key;
                }

                keys.add(itemKey);
            }

            ArrayList statusIds = (ArrayList) CollectionsKt.toMutableList(keys);
            // Entry 0 of delegatedProperties is the same status list that OpenStatusDialogAction
            // reads for preselection.
            filter.statusIdListDelegate.setValue(AssetFilterModel.delegatedProperties[0], statusIds);
        }

        // Runs whether or not a filter exists.
        this.fragment.fragment.updateStatusText();
        return Unit.INSTANCE;
    }
}
