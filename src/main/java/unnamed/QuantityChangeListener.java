/*
 * Click handler for the plus and minus controls on one row of an AssetLocationAdapter list. It
 * reads the row asset's quantity and steps it by one (which 0 adds, which 1 subtracts). It then
 * writes the formatted result into that row's quantity field and passes the asset to the adapter's
 * onItemUpdated callback when one is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import allocation.process.Asset;
import app.asset.select.ui.adapter.AssetLocationAdapter;
import app.ui.click.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;

public final class QuantityChangeListener extends Lambda implements Function1 {
    public final int which;
    public final Object itemView;
    public final Object adapter;
    public final Object item;

    public QuantityChangeListener(int which, Object itemView, Object adapter, Object item) {
        super(1);
        this.which = which;
        this.itemView = itemView;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        int which = this.which;
        if (which == 0) {
            View clickedView = (View) view;
            Intrinsics.checkParameterIsNotNull(clickedView, "it");
            AppCompatEditText appCompatEditText = (AppCompatEditText) ((View) this.itemView).findViewById(R.id.edtQuantity);
            Asset asset = (Asset) this.item;
            Integer quantity = asset != null ? asset.quantity : null;
            // A quantity of 3 is shown as the formatted 4; a null asset or a null quantity hands
            // null to formatNumber instead of a number.
            CharSequence formatNumber$default = FormatUtils.formatNumber(quantity == null ? null : Integer.valueOf(quantity.intValue() + 1), null, 0, null, false, 15);
            appCompatEditText.setText(formatNumber$default);
            // The asset's own quantity field is not written in this method; only the field text is
            // set before the adapter's callback is told about the item.
            Function1<Asset, Unit> onItemUpdated = ((AssetLocationAdapter) this.adapter).onItemUpdated;
            if (onItemUpdated != null) {
                onItemUpdated.invoke((Asset) this.item);
            }
        } else if (which == 1) {
            View clickedView = (View) view;
            Intrinsics.checkParameterIsNotNull(clickedView, "it");
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((View) this.itemView).findViewById(R.id.edtQuantity);
            Asset asset2 = (Asset) this.item;
            Integer quantity2 = asset2 != null ? asset2.quantity : null;
            // Same as the plus branch with one taken off, so a quantity of 3 is shown as the
            // formatted 2.
            CharSequence formatNumber$default2 = FormatUtils.formatNumber(quantity2 == null ? null : Integer.valueOf(quantity2.intValue() - 1), null, 0, null, false, 15);
            appCompatEditText2.setText(formatNumber$default2);
            Function1<Asset, Unit> onItemUpdated2 = ((AssetLocationAdapter) this.adapter).onItemUpdated;
            if (onItemUpdated2 != null) {
                onItemUpdated2.invoke((Asset) this.item);
            }
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
