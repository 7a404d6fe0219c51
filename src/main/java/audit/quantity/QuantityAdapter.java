/*
 * A list adapter that edits the audited quantity of each asset. Each row shows the asset's
 * condition label and an icon matching that condition, with a numeric field and increase and
 * decrease buttons. Typing updates the asset's auditQuantity directly and passes the asset to the
 * adapter's onQuantityChanged callback. bindItem removes the row's text watcher while it sets the
 * text, so that binding a row does not report a change. A focus listener refills the field with
 * the stored quantity when the field is left empty.
 */
package audit.quantity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import allocation.process.Asset;
import app.api.callback.ViewContract;
import app.asset.enums.AssetCondition;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.QuantityStepper;

import vn.com.cyretro.c.amisasset.R;

public final class QuantityAdapter extends BaseListAdapter
{
  /**
   * A row holder that keeps its current asset and callback in mutable fields, so the watcher it
   * creates once always acts on whichever asset was bound last.
   */
  public static final class QuantityViewHolder extends BaseViewHolder
  {
    public Asset item;
    /**
     * Set on each bind from the adapter's onQuantityChanged, and called after every text edit.
     */
    public Function1<?super Asset,Unit> listener;

    /**
     * Created once per holder and then removed and re-added around each setText call in bindItem.
     */
    public TextWatcher watcher;

    /**
     * A null asset or null quantity counts as 0. At 0 or below the decrease button is disabled and
     * tinted with the background color; at 1 or more it is enabled and tinted gray.
     */
    public final void refreshDecreaseButton ()
    {
      final Integer quantity = item != null ? item.auditQuantity : null;
      final int currentQuantity = quantity != null ? quantity : 0;
      final AppCompatImageView ivDecrease = itemView.findViewById(R.id.ivDecrease);

      int iconColor;
      if (currentQuantity < 1)
      {
        ivDecrease.setEnabled(false);
        iconColor = ContextCompat.getColor(ivDecrease.getContext(), R.color.colorBackground);
      }
      else
      {
        ivDecrease.setEnabled(true);
        iconColor = ContextCompat.getColor(ivDecrease.getContext(), R.color.colorIconGray);
      }
      ivDecrease.setColorFilter(iconColor);
    }

    public QuantityViewHolder (final View view)
    {
      super(view);

      final AppCompatEditText quantityEdit = itemView.findViewById(R.id.edtQuantity);
      // Passes this holder so the listener reads the asset that is bound at the moment focus is
      // lost.
      quantityEdit.setOnFocusChangeListener(new QuantityFocusListener(quantityEdit, this));

      watcher = new TextWatcher()
      {
        @Override
        public void beforeTextChanged (final CharSequence s, final int start, final int count,
                                       final int after)
        {
          // void
        }

        @Override
        public void onTextChanged (final CharSequence s, final int start, final int before,
                                   final int count)
        {
          // void
        }

        @Override
        public void afterTextChanged (final Editable s)
        {
          if (item != null)
          {
            // thousands separators are stripped before parsing
            String valueString = s != null ? s.toString() : null;
            if (valueString == null)
            {
              valueString = "";
            }
            // Both commas and dots are removed before parsing. For example, "1,250" becomes
            // "1250", which parses to 1250, and "12.5" becomes "125".
            valueString = valueString.replace(",", "");
            valueString = valueString.replace(".", "");
            // Text that does not parse, including an empty field, stores 0. The field itself keeps
            // what the user typed.
            final Integer value = StringsKt.toIntOrNull(valueString);
            item.auditQuantity = value != null ? value : 0;
          }
          // The decrease button is refreshed even when no asset is bound, and in that case it is
          // disabled.
          refreshDecreaseButton();
          Function1<?super Asset,Unit> listener = QuantityViewHolder.this.listener;
          if (listener != null)
          {
            // Receives the asset after its quantity has already been written, or null when no
            // asset is bound.
            listener.invoke(QuantityViewHolder.this.item);
          }
        }
      };
    }
  };

  @Override
  public int getLayoutRes ()
  {
    return R.layout.item_edit_audit_quantity;
  }

  @Override
  public BaseViewHolder createViewHolder (final View view, final int viewType)
  {
    return new QuantityViewHolder(view);
  }

  @Override
  public void bindItem (final BaseViewHolder holder, final BaseItem baseItem, final int position)
  {
    final QuantityViewHolder viewHolder = (QuantityViewHolder) holder;
    final Asset asset = (Asset) baseItem;
    final Function1<Asset,Unit> listener = onQuantityChanged;
    viewHolder.item = asset;
    viewHolder.listener = listener;
    // a missing quantity counts as zero
    if (asset != null)
    {
      final Integer quantity = asset.auditQuantity;
      // This writes back into the asset itself, so a null quantity becomes 0 both in the model and
      // on screen.
      asset.auditQuantity = quantity != null ? quantity : 0;
    }
    viewHolder.refreshDecreaseButton();

    final View itemView = viewHolder.itemView;
    // the watcher is detached while the text is set so the listener is not called
    final AppCompatEditText edtQuantity = itemView.findViewById(R.id.edtQuantity);
    ((AppCompatEditText) edtQuantity.findViewById(R.id.edtQuantity)).removeTextChangedListener(viewHolder.watcher);
    // With the watcher detached, this setText does not overwrite auditQuantity or call the
    // listener.
    edtQuantity.setText(FormatUtils.formatNumber(
      viewHolder.item != null ? viewHolder.item.auditQuantity : null, null, 0, null, false, 15));
    ((AppCompatEditText) edtQuantity.findViewById(R.id.edtQuantity)).addTextChangedListener(viewHolder.watcher);

    final TextView tvName = (AppCompatTextView) itemView.findViewById(R.id.tvName);
    final AssetCondition nameCondition = asset != null ? asset.getCondition() : null;
    tvName.setText(nameCondition != null ? itemView.getContext().getString(nameCondition.labelRes) : null);

    final AppCompatImageView ivIncrease = itemView.findViewById(R.id.ivIncrease);
    // The increase button uses index 0 and the decrease button uses index 1; both receive the row
    // view, this adapter and the asset.
    ViewContract.ViewExtensionsKt.onClick(ivIncrease, new QuantityStepper(0, itemView, this, asset));
    final AppCompatImageView ivDecrease = itemView.findViewById(R.id.ivDecrease);
    ViewContract.ViewExtensionsKt.onClick(ivDecrease, new QuantityStepper(1, itemView, this, asset));

    final AppCompatImageView ivIcon = itemView.findViewById(R.id.ivIcon);
    final AssetCondition iconCondition = asset != null ? asset.getCondition() : null;
    // icon background by condition; anything else shows the not-in-use one
    int iconRes;
    if (iconCondition != null)
    {
      // The mapping goes by the enum's ordinal: 1 shows normal, 2 repair and 3 sold.
      switch (iconCondition.ordinal())
      {
        case 1:
          iconRes = R.drawable.bg_audit_normal;
          break;
        case 2:
          iconRes = R.drawable.bg_audit_repair;
          break;
        case 3:
          iconRes = R.drawable.bg_audit_sold;
          break;
        default:
          iconRes = R.drawable.bg_audit_not_use;
          break;
      }
    }
    else
    {
      iconRes = R.drawable.bg_audit_not_use;
    }
    ivIcon.setImageResource(iconRes);
  }

  public QuantityAdapter (final Context ctx, final ArrayList<Asset> items, final Function1<?super Asset,Unit> listener)
  {
    super(ctx, items);

    // The callback is narrowed to a function that takes Asset, matching how the holders call it.
    onQuantityChanged = (Function1<Asset,Unit>) listener;
  }

  public final Function1<Asset,Unit> onQuantityChanged;
}
