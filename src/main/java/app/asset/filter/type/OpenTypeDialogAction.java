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

/**
 * Click action that opens a searchable picker of asset types, preselecting the types already
 * stored in the filter.
 */
public final class OpenTypeDialogAction extends w0.p.c.i implements w0.p.b.l {
    public final AssetFilterFragment fragment;

    public OpenTypeDialogAction(AssetFilterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object view) {
        this.invoke((View) view);
        return w0.k.a;
    }

    public final void invoke(View view) {
        w0.p.c.h.f(view, "it");
        ItemPickerFragment picker = new ItemPickerFragment();
        picker.itemsListener = new UnitsAssignedListener(this);
        picker.setItems(this.fragment.assets);
        picker.showSearch = true;
        AssetFilterFragment host;
        String title;
        String hint;
        ArrayList selected;
        // Leaving this block through break keeps the list built from the filter. Reaching the end
        // sets selected to null, so with no filter or no stored types nothing is preselected.
        collect: {
            title = this.fragment.getString(vn.com.cyretro.c.amisasset.R.string.title_asset_info_asset_type);
            w0.p.c.h.b(title, "getString(R.string.title_asset_info_asset_type)");
            picker.setTitle(title);
            host = this.fragment;
            hint = host.getString(vn.com.cyretro.c.amisasset.R.string.hint_search_asset_type);
            w0.p.c.h.b(hint, "getString(R.string.hint_search_asset_type)");
            picker.hint = hint;
            AssetFilterModel filter = host.filter;
            if (filter != null) {
                ArrayList types = (ArrayList) filter.typeList.getValue(AssetFilterModel.properties[1]);
                if (types != null) {
                    selected = new ArrayList(u0.a.p.a.l(types, 10));
                    Iterator iterator = types.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break collect;
                        }

                        AssetTypeResponse type = (AssetTypeResponse) iterator.next();
                        String typeId;
                        if (type != null) {
                            typeId = type.assetTypeId;
                        } else {
                            typeId = null;
                        }

                        // Preselected entries carry only the type id with an empty label. A null
                        // type gives a null id rather than being skipped.
                        FormItem item = new FormItem(typeId, "", false, (Long) null, (Double) null, (Object) null, 60);
                        selected.add(item);
                    }
                }
            }

            selected = null;
        }

        picker.setSelectedItems((List) selected);
        picker.onSelectionChanged = new UnitSelectionListener(this);
        host = this.fragment;
        // The picker is shown in the fragment's child manager, so it belongs to this fragment's
        // lifecycle.
        FragmentManager childFragmentManager = host.getChildFragmentManager();
        w0.p.c.h.b(childFragmentManager, "childFragmentManager");
        picker.showIn(childFragmentManager);
    }
}
