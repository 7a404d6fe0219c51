/*
 * Opens an ItemPickerFragment of asset types when its view is clicked. It fills the picker with
 * the host fragment's assets and turns on search. It sets a localized title and search hint. It
 * preselects the types already in the filter, wrapped as FormItems keyed by assetTypeId. It
 * attaches two listeners that both receive this action, then shows the picker in the child
 * fragment manager.
 */
package app.asset.filter.type;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import allocation.process.AssetTypeResponse;
import app.asset.filter.AssetFilterModel;
import app.model.item.FormItem;
import app.ui.picker.ItemPickerFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenTypeDialogAction extends Lambda implements Function1 {
    public final AssetFilterFragment fragment;

    public OpenTypeDialogAction(AssetFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        ItemPickerFragment picker = new ItemPickerFragment();
        // UnitsAssignedListener receives this action and, through it, the host fragment.
        picker.itemsListener = new UnitsAssignedListener(this);
        picker.setAssetTypeItems(this.fragment.assets);
        picker.showSearch = true;
        AssetFilterFragment host;
        String title;
        String hint;
        ArrayList selected;
        // When the loop over all types finishes, break collect leaves this block and skips the
        // null assignment at its end. That assignment runs only when the filter or its type list
        // is null.
        collect: {
            title = this.fragment.getString(vn.com.cyretro.c.amisasset.R.string.title_asset_info_asset_type);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_asset_info_asset_type)");
            picker.setTitle(title);
            host = this.fragment;
            hint = host.getString(vn.com.cyretro.c.amisasset.R.string.hint_search_asset_type);
            Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.hint_search_asset_type)");
            picker.hint = hint;
            AssetFilterModel filter = host.filter;
            if (filter != null) {
                // Entry 1 of delegatedProperties is the asset type list.
                ArrayList types = (ArrayList) filter.typeListDelegate.getValue(AssetFilterModel.delegatedProperties[1]);
                if (types != null) {
                    selected = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
                    Iterator iterator = types.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break collect;
                        }

                        AssetTypeResponse type = (AssetTypeResponse) iterator.next();
                        Integer typeId;
                        if (type != null) {
                            // A null entry in the type list still produces a FormItem, keyed by
                            // null.
                            typeId = type.assetTypeId;
                        } else {
                            typeId = null;
                        }

                        FormItem item = new FormItem(typeId, "", false, (Integer) null, (Integer) null, (Object) null, 60);
                        selected.add(item);
                    }
                }
            }

            // This is reached only when there is no filter or no type list, so the picker gets a
            // null selection rather than an empty one.
            selected = null;
        }

        picker.setSelectedItems((List) selected);
        // This second listener also holds this action, so it can reach the host fragment.
        picker.onSelectionChanged = new UnitSelectionListener(this);
        host = this.fragment;
        FragmentManager childFragmentManager = host.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        picker.showIn(childFragmentManager);
    }
}
