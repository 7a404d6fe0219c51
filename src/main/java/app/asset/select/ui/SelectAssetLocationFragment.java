/*
 * Dialog that lists storage locations for one selected asset and lets the user pick a quantity per
 * location. The items list is handed to AssetLocationAdapter as the same instance, so quantity
 * edits in the rows change these Asset objects directly. Each edit calls back into
 * updateQuantityTotal to refresh the running total. On Done, locations with a positive quantity
 * become copies of selectedAsset that carry that location's data. The copies go to
 * selectionListener and the dialog closes. Views are looked up through a per-instance id cache
 * that is emptied when the view is destroyed.
 */
package app.asset.select.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.select.ui.adapter.AssetLocationAdapter;
import app.api.callback.ViewContract;
import app.base.BaseDialogFragment;
import allocation.process.Asset;
import app.ui.toast.decor.ItemOffsetDecoration;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class SelectAssetLocationFragment extends BaseDialogFragment {
   public static final int DEFAULT_VALUE;
   /**
    * Maps view ids to views and is filled lazily by _$_findCachedViewById. It is cleared in
    * onDestroyView so that views from a destroyed hierarchy are not handed back.
    */
   public HashMap _$_findViewCache;
   /**
    * Assigned in onViewCreated; reading it earlier reaches the uninitialized-property exception
    * below.
    */
   public AssetLocationAdapter adapter;
   /**
    * Nothing in this class adds to this list, so its contents must already be in place when
    * onViewCreated builds the header, total and adapter.
    */
   public final ArrayList<Asset> items;
   /**
    * Supplies the header name and code and serves as the template for every result copy. When it
    * is null, Done yields one null entry per chosen location.
    */
   public Asset selectedAsset;
   /**
    * Receives the result list on Done; when it is null, the dialog still dismisses.
    */
   public Function1<? super ArrayList<Asset>, Unit> selectionListener;

   static {
      DEFAULT_VALUE = 0;
   }

   public SelectAssetLocationFragment() {
      this.items = new ArrayList<>();
   }

   /**
    * Needs a live view: without one the cached lookup returns null and the not-null check throws.
    */
   public final void updateQuantityTotal() {
      TextView quantityView = (AppCompatTextView)this._$_findCachedViewById(R.id.tvQuantity);
      Intrinsics.checkExpressionValueIsNotNull(quantityView, "tvQuantity");
      Object[] formatArgs = new Object[1];
      Iterator<Asset> iterator = this.items.iterator();

      int total = 0;
      // Null rows and null quantities count as zero. For example, quantities 2, null and 5 give a
      // total of 7 in the selected template.
      while (iterator.hasNext()) {
         Asset asset = iterator.next();
         Integer quantity;
         int value;
         if (asset != null && (quantity = asset.quantity) != null) {
            value = quantity;
         } else {
            value = 0;
         }
         total += value;
      }

      formatArgs[0] = FormatUtils.formatNumber(total, null, 0, null, false, 15);
      quantityView.setText(this.getString(R.string.template_selected, formatArgs));
   }

   @Override
   public int getStatusBarColor() {
      return R.layout.dialog_select_asset_location_fragment;
   }

   @Override
   public int getDialogWidth() {
      // Dialog width is the screen width minus the padding on both sides. For example, 1080 px
      // with 16 px padding gives 1080 − 32 = 1048 px.
      Resources resources = this.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
      return resources.getDisplayMetrics().widthPixels - this.getResources().getDimensionPixelSize(R.dimen.padding_layout) * 2;
   }

   @Override
   public void onDestroyView() {
      // Clearing after super lets the next view hierarchy fill the cache afresh.
      super.onDestroyView();
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Back presses and outside touches do not close the dialog, so only Done and the close icon
      // end it.
      this.setCancelable(false);
      TextView textView = (AppCompatTextView)this._$_findCachedViewById(R.id.tvAssetName);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetName");
      Asset asset = this.selectedAsset;
      textView.setText(asset != null ? asset.name : null);
      textView = (AppCompatTextView)this._$_findCachedViewById(R.id.tvAssetCode);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetCode");
      asset = this.selectedAsset;
      textView.setText(asset != null ? asset.code : null);
      // The total is shown before the adapter exists, reading the items list directly.
      this.updateQuantityTotal();
      textView = (AppCompatTextView)this._$_findCachedViewById(R.id.tvAssetStatus);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetStatus");
      textView.setText(this.getString(R.string.asset_status_not_use));
      AppCompatTextView doneView = (AppCompatTextView)this._$_findCachedViewById(R.id.tvDone);
      Intrinsics.checkExpressionValueIsNotNull(doneView, "tvDone");
      ViewContract.ViewExtensionsKt.onClick(doneView, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
            // Keep only the locations with a quantity above zero
            ArrayList<Asset> selected = new ArrayList<>();
            // A row is kept only when its quantity is above zero. For example, quantities 0, 3,
            // null and 1 keep the second and fourth rows.
            for (Asset item : SelectAssetLocationFragment.this.items) {
               Integer quantity;
               int value;
               if (item != null && (quantity = item.quantity) != null) {
                  value = quantity;
               } else {
                  value = 0;
               }

               if (value > 0) {
                  selected.add(item);
               }
            }

            // The size of the filtered list is only a capacity hint for the copies list.
            ArrayList<Asset> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (Asset item : selected) {
               Asset selectedAsset = SelectAssetLocationFragment.this.selectedAsset;
               Asset copy;
               // The row's id, location id and name, stock quantity, warehouse code, quantity and
               // max quantity go into the copy, and every other named argument is passed as null.
               if (selectedAsset != null) {
                  Integer quantity = item != null ? item.quantity : null;
                  String id = item != null ? item.id : null;
                  Integer locationId = item != null ? item.locationId : null;
                  String locationName = item != null ? item.locationName : null;
                  String warehouseCode = item != null ? item.warehouseCode : null;
                  Integer stockQuantity = item != null ? item.stockQuantity : null;
                  Integer maxQuantity = item != null ? item.maxQuantity : null;
                  // Copy of the selected asset carrying the chosen location and quantity
                  copy = Asset.copy$default(selectedAsset, null, null, null, null, null, null, null, null, null, null, id, null, 99,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        locationId, locationName, null, null, null, null, null, null, null, stockQuantity, warehouseCode, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, quantity, null, null, null, null, maxQuantity,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, -5121, -6303745, -529, 1073741823);
               } else {
                  // The result list still holds one entry per chosen location, even when the
                  // template asset is null.
                  copy = null;
               }
               copies.add(copy);
            }

            // A fresh mutable list is handed to the listener, apart from the copies list built
            // above.
            ArrayList<Asset> result = (ArrayList<Asset>)kotlin.collections.CollectionsKt.toMutableList(copies);
            Function1<? super ArrayList<Asset>, Unit> listener = SelectAssetLocationFragment.this.selectionListener;
            if (listener != null) {
               listener.invoke(result);
            }

            // Dismissal comes after the listener so the listener sees the result before the dialog
            // closes.
            SelectAssetLocationFragment.this.dismiss();
            return Unit.INSTANCE;
         }
      });
      AppCompatImageView closeView = (AppCompatImageView)this._$_findCachedViewById(R.id.ivClose);
      Intrinsics.checkExpressionValueIsNotNull(closeView, "ivClose");
      ViewContract.ViewExtensionsKt.onClick(closeView, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Closing skips the listener, but any quantities already edited stay written into the
            // items list.
            SelectAssetLocationFragment.this.dismiss();
            return Unit.INSTANCE;
         }
      });
      // Each row change triggers a recount of the total from the shared list.
      this.adapter = new AssetLocationAdapter(this.getActivityOrThrow(), this.items, new Function1<Asset, Unit>() {
         @Override
         public Unit invoke(Asset item) {
            int defaultValue = SelectAssetLocationFragment.DEFAULT_VALUE;
            SelectAssetLocationFragment.this.updateQuantityTotal();
            return Unit.INSTANCE;
         }
      });
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rvData);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData");
      AssetLocationAdapter adapter = this.adapter;
      if (adapter == null) {
         // Only reached if the adapter assignment above did not happen.
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      recyclerView.setAdapter(adapter);
      ((RecyclerView)this._$_findCachedViewById(R.id.rvData)).addItemDecoration(new ItemOffsetDecoration(this.getResources().getDimensionPixelSize(R.dimen.line)));
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * A missing root returns null without caching anything. A null lookup result is stored but
    * looked up again on the next call, because a null hit is treated as a miss.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
