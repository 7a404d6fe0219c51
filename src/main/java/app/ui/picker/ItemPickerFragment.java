/*
 * Multi-select picker for asset types, turning AssetTypeResponse lists into FormItems for its base
 * dialog. When the base reports no items, the fragment asks its presenter to load them. The
 * presenter answers through showItems, which first passes the raw list to itemsListener, then
 * converts it and reapplies selection marks and the filter. Views are cached by id until the view
 * is destroyed.
 */
package app.ui.picker;

import android.view.View;

import androidx.annotation.Nullable;

import app.model.item.FormItem;
import allocation.process.AssetTypeResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ItemPickerFragment extends MultiSelectDialog {
    public Function1<? super ArrayList<AssetTypeResponse>, Unit> itemsListener;
    public HashMap _$_findViewCache;

    /**
     * Each response becomes a FormItem keyed by assetTypeId, labelled with the name, with the code
     * as sixth argument. A null entry becomes a FormItem of nulls, and a null list passes null to
     * setItems.
     */
    public ItemPickerFragment setAssetTypeItems(@Nullable ArrayList<AssetTypeResponse> items) {
        ArrayList formItems = null;
        if (items != null) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (AssetTypeResponse item : items) {
                // Mask 28 lets FormItem fall back to its defaults for the third to fifth arguments.
                FormItem formItem = new FormItem<Integer, String>(item != null ? item.assetTypeId : null, item != null ? item.assetTypeName : null, false, null, null, item != null ? item.assetTypeCode : null, 28);
                collection.add(formItem);
            }
            formItems = (ArrayList) collection;
        }

        setItems(formItems);
        return this;
    }

    /**
     * The presenter must be an ItemPickerPresenter, or this cast fails.
     */
    @Override
    public void onEmptyItems() {
        ((ItemPickerPresenter) ItemPickerFragment.this.getPresenter()).loadItems();
    }


    @Override
    public void showItems(@Nullable ArrayList<AssetTypeResponse> items) {
        Function1<? super ArrayList<AssetTypeResponse>, Unit> callback = itemsListener;
        if (callback != null) {
            callback.invoke(items);
        }

        setAssetTypeItems(items);
        markSelectedItems();
        filterItems();

    }

    @Override
    public View findViewCached(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id not found before is searched again.
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no view yet, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();

    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
