/*
 * Opens a MultiSelectDialog of asset statuses when its view is clicked. The current selection
 * comes from the filter's status list, with each status wrapped in a FormItem that has an empty
 * label. The options are a fixed list of thirteen statuses, labelled from string resources.
 * SelectedTypesHandler writes the user's choice back to the filter. The dialog is then shown in
 * the fragment's child fragment manager.
 */
package app.asset.filter.type;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.asset.enums.AssetStatus;
import app.asset.filter.AssetFilterModel;
import app.model.item.FormItem;
import app.ui.picker.MultiSelectDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenStatusDialogAction extends Lambda implements Function1 {
    public final AssetFilterFragment fragment;

    public OpenStatusDialogAction(AssetFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
        MultiSelectDialog dialog = new MultiSelectDialog();
        AssetFilterModel filter = this.fragment.filter;
        Iterable statusIds;
        ArrayList items;
        // Entry 0 of delegatedProperties is the status list; a null filter or null list leaves the
        // selection null rather than empty.
        if (filter != null && (statusIds = (ArrayList) filter.statusIdListDelegate.getValue(AssetFilterModel.delegatedProperties[0])) != null) {
            items = new ArrayList(CollectionsKt.collectionSizeOrDefault(statusIds, 10));
            Iterator iterator = statusIds.iterator();

            while (iterator.hasNext()) {
                AssetStatus status = (AssetStatus) iterator.next();
                // Preselected entries carry only the status value, with an empty label.
                FormItem item = new FormItem(status, "", false, (Integer) null, (Integer) null, (Object) null, 60);
                items.add(item);
            }
        } else {
            items = null;
        }

        dialog.setSelectedItems((List) items);
        // The options are always these thirteen statuses in this order, whatever the filter
        // currently holds.
        Iterable statuses = CollectionsKt.arrayListOf(new AssetStatus[]{AssetStatus.NOT_USE, AssetStatus.IN_USE, AssetStatus.IN_ERROR, AssetStatus.BROKEN, AssetStatus.IN_LOST, AssetStatus.LOST, AssetStatus.DESTROYED, AssetStatus.SOLD, AssetStatus.REQUEST_SALE, AssetStatus.IN_REPAIR, AssetStatus.IN_MAINTENANCE, AssetStatus.IN_MOVE, AssetStatus.REQUEST_RECOVERY});
        items = new ArrayList(CollectionsKt.collectionSizeOrDefault(statuses, 10));
        Iterator statusIterator = statuses.iterator();

        while (statusIterator.hasNext()) {
            AssetStatus status = (AssetStatus) statusIterator.next();
            AssetFilterFragment host = this.fragment;
            // Each label is resolved from the status's labelRes in the fragment's resources.
            String label = host.getString(status.labelRes);
            FormItem item = new FormItem(status, label, false, (Integer) null, (Integer) null, (Object) null, 60);
            items.add(item);
        }

        dialog.setItems((List) items);
        // The handler is given this action so it can reach the host fragment's filter and status
        // text.
        dialog.onSelectionChanged = new SelectedTypesHandler(this);
        AssetFilterFragment host = this.fragment;
        FragmentManager childFragmentManager = host.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Using the child fragment manager ties the dialog to this fragment rather than to the
        // activity.
        dialog.showIn(childFragmentManager);
    }
}
