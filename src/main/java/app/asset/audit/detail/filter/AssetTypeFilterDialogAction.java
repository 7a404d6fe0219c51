package app.asset.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import allocation.process.AssetTypeResponse;

import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;
import app.ui.picker.ItemPickerFragment;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Opens the asset-type picker with its search hint and title, the list cached on the fragment, and
 * the stored types preselected.
 */
public final class AssetTypeFilterDialogAction extends i implements l {
   public final AuditFilterDialog fragment;

   public AssetTypeFilterDialogAction(AuditFilterDialog fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object d(Object view) {
      h.f((View) view, "it");
      ItemPickerFragment picker = new ItemPickerFragment();
      // The callback is set before setItems, so any list the picker reports is written back to the
      // fragment.
      picker.onItemsLoaded = new AssetTypeFilterSelectCallback(this);
      picker.setItems(this.fragment.selectedItems);
      picker.showIcon = true;
      String title = this.fragment.getString(R.string.title_asset_info_asset_type);
      h.b(title, "getString(R.string.title_asset_info_asset_type)");
      picker.setTitle(title);
      String hint = this.fragment.getString(R.string.hint_search_asset_type);
      h.b(hint, "getString(R.string.hint_search_asset_type)");
      h.f(hint, "hint");
      picker.hint = hint;
      AfterAuditFilterModel filter = this.fragment.filter;
      ArrayList selectedItems = null;
      if (filter != null) {
         // Stored types are preselected by assetCategoryId alone with empty labels. A null type
         // gives a null key, and a missing filter or list means nothing is preselected.
         Iterable types = (ArrayList) filter.typeListDelegate.getValue(AfterAuditFilterModel.delegatedProperties[0]);
         if (types != null) {
            selectedItems = new ArrayList<>(u0.a.p.a.l(types, 10));
            for (AssetTypeResponse type : (Iterable<AssetTypeResponse>) types) {
               FormItem formItem = new FormItem<>(type != null ? type.assetCategoryId : null, "", false, null, null,
                     null, 60);
               selectedItems.add(formItem);
            }
         }
      }
      picker.setSelectedItems(selectedItems);
      picker.onSelectionChanged = new AssetTypeFilterSaveCallback(this);
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      h.b(childFragmentManager, "childFragmentManager");
      picker.showIn(childFragmentManager);
      return k.a;
   }
}
