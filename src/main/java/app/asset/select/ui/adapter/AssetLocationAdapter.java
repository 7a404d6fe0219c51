/*
 * RecyclerView adapter for location rows, each showing a location name, an available maximum and
 * an editable quantity with increase and decrease icons. Binding attaches the row's Asset and the
 * update callback to a QuantityViewHolder and turns a null quantity into zero. It then refreshes
 * the enabled state of both icons and writes the quantity into the edit text while the text
 * watcher is detached. Typed text is parsed back into Asset.quantity and reported through
 * onItemUpdated, and losing focus caps the text at the maximum. All changes are written straight
 * into the Asset objects of the list passed to the constructor.
 */
package app.asset.select.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.Asset;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.QuantityChangeListener;

import vn.com.cyretro.c.amisasset.R;

public final class AssetLocationAdapter extends BaseListAdapter {
   /**
    * Called by each holder's text watcher with the row's asset after its quantity changes.
    */
   public final Function1<Asset, Unit> onItemUpdated;

   public AssetLocationAdapter(Context ctx, ArrayList<Asset> list, Function1<? super Asset, Unit> onItemUpdated) {
      super(ctx, list);
      Intrinsics.checkParameterIsNotNull(ctx, "ctx");
      // The cast only narrows the generic type; the same function object is kept.
      this.onItemUpdated = (Function1<Asset, Unit>)onItemUpdated;
   }

   @Override
   public BaseViewHolder createViewHolder(View view, int viewType) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      return new AssetLocationAdapter.QuantityViewHolder(view);
   }

   @Override
   public int getLayoutRes() {
      return R.layout.item_asset_select_location;
   }

   @Override
   public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
      // Unchecked casts: the holder must come from createViewHolder and every item must be an
      // Asset, otherwise a ClassCastException is thrown.
      AssetLocationAdapter.QuantityViewHolder viewHolder = (AssetLocationAdapter.QuantityViewHolder)holder;
      Asset asset = (Asset)baseItem;
      Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
      Function1<Asset, Unit> listener = this.onItemUpdated;
      viewHolder.item = asset;
      viewHolder.onQuantityChanged = listener;
      if (asset != null) {
         Integer quantity = asset.quantity;
         // A null quantity becomes 0 in the model itself, so the icons, edit text and later totals
         // all see a number.
         asset.quantity = quantity != null ? quantity.intValue() : 0;
      }

      // Runs after the item is reassigned, so the icon states reflect this row's values and not a
      // previously bound one.
      viewHolder.updateButtons();
      View itemView = viewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      // Calling findViewById on the edit text with its own id below returns the edit text itself.
      AppCompatEditText quantityEdit = (AppCompatEditText)itemView.findViewById(R.id.edtQuantity);
      // The watcher is detached while the text is set so binding does not count as user input
      ((AppCompatEditText)quantityEdit.findViewById(R.id.edtQuantity)).removeTextChangedListener(viewHolder.quantityWatcher);
      Asset current = viewHolder.item;
      // If the watcher were attached here, this setText would run afterTextChanged during binding,
      // reparse the text and fire onItemUpdated.
      quantityEdit.setText(FormatUtils.formatNumber(current != null ? current.quantity : null, null, 0, null, false, 15));
      ((AppCompatEditText)quantityEdit.findViewById(R.id.edtQuantity)).addTextChangedListener(viewHolder.quantityWatcher);
      View view = viewHolder.itemView;
      TextView locationView = (AppCompatTextView)view.findViewById(R.id.tvLocation);
      Intrinsics.checkExpressionValueIsNotNull(locationView, "tvLocation");
      locationView.setText(asset != null ? asset.locationName : null);
      TextView quantityView = (AppCompatTextView)view.findViewById(R.id.tvQuantity);
      Intrinsics.checkExpressionValueIsNotNull(quantityView, "tvQuantity");
      // The row's maxQuantity is shown as the available amount.
      quantityView.setText(view.getContext().getString(R.string.template_quantity, FormatUtils.formatNumber(asset != null ? asset.maxQuantity : null, null, 0, null, false, 15)));
      AppCompatImageView increaseView = (AppCompatImageView)view.findViewById(R.id.ivIncrease);
      Intrinsics.checkExpressionValueIsNotNull(increaseView, "ivIncrease");
      // Click listeners are rebuilt on every bind, replacing the old ones, so clicks act on the
      // asset currently bound. The increase icon is given 0 and the decrease icon 1 as the first
      // argument.
      ViewContract.ViewExtensionsKt.onClick(increaseView, new QuantityChangeListener(0, view, this, asset));
      AppCompatImageView decreaseView = (AppCompatImageView)view.findViewById(R.id.ivDecrease);
      Intrinsics.checkExpressionValueIsNotNull(decreaseView, "ivDecrease");
      ViewContract.ViewExtensionsKt.onClick(decreaseView, new QuantityChangeListener(1, view, this, asset));
   }

   /**
    * A holder is reused across positions: item and onQuantityChanged are replaced on each bind,
    * while the watcher and focus listener are created once.
    */
   public static final class QuantityViewHolder extends BaseViewHolder {
      public Asset item;
      public Function1<? super Asset, Unit> onQuantityChanged;
      public TextWatcher quantityWatcher;

      public QuantityViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
         AppCompatEditText quantityEdit = (AppCompatEditText)view.findViewById(R.id.edtQuantity);
         // The focus listener reads holder.item when focus changes, so it follows rebinding
         // without being replaced.
         quantityEdit.setOnFocusChangeListener(new AssetLocationAdapter.QuantityViewHolder.QuantityFocusListener(quantityEdit, this));
         this.quantityWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
               // Parsing strips commas and dots before reading an Int. For example, "1,200" gives
               // 1200 and "1.5" gives 15. Empty text, non-digits or a value beyond the Int range
               // give 0.
               Asset item = QuantityViewHolder.this.item;
               if (item != null) {
                  int quantity = 0;
                  if (editable != null) {
                     String text = editable.toString();
                     if (text != null) {
                        // Grouping separators are stripped before parsing
                        Integer parsed = StringsKt.toIntOrNull(StringsKt.replace(StringsKt.replace(text, ",", "", false), ".", "", false));
                        if (parsed != null) {
                           quantity = parsed;
                        }
                     }
                  }
                  // No cap is applied here, so a value above the maximum stays stored until focus
                  // leaves the field.
                  item.quantity = quantity;
               }

               // The icons are refreshed and the listener invoked even when no item is bound, in
               // which case the listener receives null.
               QuantityViewHolder.this.updateButtons();
               QuantityViewHolder holder = QuantityViewHolder.this;
               Function1 listener = holder.onQuantityChanged;
               if (listener != null) {
                  listener.invoke(holder.item);
               }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
         };
      }

      /**
       * The decrease icon is disabled below 1, and the increase icon is disabled once the quantity
       * reaches the maximum. For example, quantity 3 with max 3 disables increase only, and
       * quantity 0 with no max disables decrease only.
       */
      public final void updateButtons() {
         Asset item = this.item;
         Integer quantity;
         int value;
         if (item != null && (quantity = item.quantity) != null) {
            value = quantity;
         } else {
            value = 0;
         }

         View itemView = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
         ImageView decreaseView = (AppCompatImageView)itemView.findViewById(R.id.ivDecrease);
         int decreaseColor;
         if (value < 1) {
            decreaseView.setEnabled(false);
            decreaseColor = ContextCompat.getColor(decreaseView.getContext(), R.color.colorBackground);
         } else {
            decreaseView.setEnabled(true);
            decreaseColor = ContextCompat.getColor(decreaseView.getContext(), R.color.colorIconGray);
         }

         decreaseView.setColorFilter(decreaseColor);
         itemView = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
         ImageView increaseView = (AppCompatImageView)itemView.findViewById(R.id.ivIncrease);
         Asset current = this.item;
         Integer maxQuantity;
         int maxValue;
         if (current != null && (maxQuantity = current.maxQuantity) != null) {
            maxValue = maxQuantity;
         } else {
            // Here a missing maximum counts as 1, while the focus listener uses 0.
            maxValue = 1;
         }

         int increaseColor;
         if (value >= maxValue) {
            increaseView.setEnabled(false);
            increaseColor = ContextCompat.getColor(increaseView.getContext(), R.color.colorBackground);
         } else {
            increaseView.setEnabled(true);
            increaseColor = ContextCompat.getColor(increaseView.getContext(), R.color.colorIconGray);
         }

         increaseView.setColorFilter(increaseColor);
      }

      public static final class QuantityFocusListener implements View.OnFocusChangeListener {
         public final AppCompatEditText text;
         public final AssetLocationAdapter.QuantityViewHolder holder;

         public QuantityFocusListener(AppCompatEditText text, AssetLocationAdapter.QuantityViewHolder holder) {
            this.text = text;
            this.holder = holder;
         }

         @Override
         public final void onFocusChange(View view, boolean hasFocus) {
            // Only losing focus triggers the checks, so typing is never corrected mid-entry.
            if (!hasFocus) {
               Asset item = this.holder.item;
               Integer quantity;
               int value;
               if (item != null && (quantity = item.quantity) != null) {
                  value = quantity;
               } else {
                  value = 0;
               }

               Asset current = this.holder.item;
               Integer maxQuantity;
               int maxValue;
               if (current != null && (maxQuantity = current.maxQuantity) != null) {
                  maxValue = maxQuantity;
               } else {
                  // With no maximum, any positive quantity counts as above the limit.
                  maxValue = 0;
               }

               // Clamp the entered value to the maximum quantity
               if (value > maxValue) {
                  Asset latest = this.holder.item;
                  // The watcher is still attached, so this setText reparses the text and writes
                  // the capped value back into the model. For example, max 5 and typed 8 leaves
                  // quantity 5 and notifies the callback.
                  this.text.setText(FormatUtils.formatNumber(latest != null ? latest.maxQuantity : null, null, 0, null, false, 15));
               }

               CharSequence content = this.text.getText();
               // The watcher has already stored 0 for empty text, so the field is refilled with
               // the stored quantity instead of being left blank.
               if (content == null || content.length() == 0) {
                  Asset latest = this.holder.item;
                  this.text.setText(FormatUtils.formatNumber(latest != null ? latest.quantity : null, null, 0, null, false, 15));
               }
            }
         }
      }
   }
}
