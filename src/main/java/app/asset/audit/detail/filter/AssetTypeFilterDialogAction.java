/*
 * Opens a searchable asset type picker when its view is clicked. The picker is seeded with the
 * type list cached on AuditFilterDialog and preselected from the types stored in the filter.
 * AssetTypeFilterSelectCallback stores the picker's reported item list on fragment.selectedItems,
 * and the next opening hands that list back to a new picker. AssetTypeFilterSaveCallback writes
 * the chosen types into the filter and refreshes the group text. The picker is shown through the
 * dialog's child fragment manager, so it sits in the dialog's fragment hierarchy.
 */
package app.asset.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import allocation.process.AssetTypeResponse;

import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;
import app.ui.picker.ItemPickerFragment;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeFilterDialogAction extends Lambda implements Function1 {
   public final AuditFilterDialog fragment;

   public AssetTypeFilterDialogAction(AuditFilterDialog fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkParameterIsNotNull((View) view, "it");
      ItemPickerFragment picker = new ItemPickerFragment();
      // This listener stores the picker's item list on the dialog, which is where
      // setAssetTypeItems reads it on the next click.
      picker.itemsListener = new AssetTypeFilterSelectCallback(this);
      // This is null until the select callback has run at least once.
      picker.setAssetTypeItems(this.fragment.selectedItems);
      picker.showSearch = true;
      String title = this.fragment.getString(R.string.title_asset_info_asset_type);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_asset_info_asset_type)");
      picker.setTitle(title);
      String hint = this.fragment.getString(R.string.hint_search_asset_type);
      Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.hint_search_asset_type)");
      Intrinsics.checkParameterIsNotNull(hint, "hint");
      picker.hint = hint;
      AfterAuditFilterModel filter = this.fragment.filter;
      ArrayList selectedItems = null;
      if (filter != null) {
         // Stored types are preselected by assetTypeId alone with empty labels. A null type
         // gives a null key, and a missing filter or list means nothing is preselected.
         Iterable types = (ArrayList) filter.typeList$delegate.getValue(AfterAuditFilterModel.propertyRefs[0]);
         if (types != null) {
            // Capacity is taken from the list size; 10 is only the fallback for an iterable that
            // is not a collection.
            selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            // Each element is cast to AssetTypeResponse, so an element of another type throws
            // ClassCastException.
            for (AssetTypeResponse type : (Iterable<AssetTypeResponse>) types) {
               FormItem formItem = new FormItem<>(type != null ? type.assetTypeId : null, "", false, null, null,
                     null, 60);
               selectedItems.add(formItem);
            }
         }
      }
      // Null here means no type starts out selected.
      picker.setSelectedItems(selectedItems);
      picker.onSelectionChanged = new AssetTypeFilterSaveCallback(this);
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
      // Returns at once; the user's choice arrives later through the two callbacks.
      picker.showIn(childFragmentManager);
      return Unit.INSTANCE;
   }
}
