/*
 * Click callback for a quantity row that raises or lowers an asset's audit quantity by one. It
 * reads asset.auditQuantity and writes the adjusted number into the row's edtQuantity field
 * through FormatUtils.formatNumber. It then hands the same Asset to the adapter's
 * onQuantityChanged listener, when one is set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import allocation.process.Asset;
import audit.quantity.QuantityAdapter;
import app.ui.click.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;

public final class QuantityStepper extends Lambda implements Function1 {
    // 0 increments the quantity, 1 decrements it.
    public final int variant;
    /**
     * The row's root view; edtQuantity is looked up inside it on every click.
     */
    public final Object itemView;
    public final Object adapter;
    public final Object asset;

    public QuantityStepper(int variant, Object itemView, Object adapter, Object asset) {
        super(1);
        this.variant = variant;
        this.itemView = itemView;
        this.adapter = adapter;
        this.asset = asset;
    }

    @Override
    public final Object invoke(Object view) {
        Integer quantity;
        Integer quantity2;
        // Stays null when the asset or its auditQuantity is null, so formatNumber then receives
        // null.
        Integer num = null;
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                EditText editText = (AppCompatEditText) ((View) this.itemView).findViewById(R.id.edtQuantity);
                Asset asset = (Asset) this.asset;
                if (!(asset == null || (quantity2 = asset.auditQuantity) == null)) {
                    // For example, 3 becomes 2 and 0 becomes -1.
                    num = Integer.valueOf(quantity2.intValue() - 1);
                }
                // Only the text field is written; its watcher stores the shown number in
                // asset.auditQuantity before the listener gets the asset.
                editText.setText(FormatUtils.formatNumber(num, null, 0, null, false, 15));
                // Read on each click, so a listener set after binding is still used.
                Function1<Asset, Unit> onQuantityChanged = ((QuantityAdapter) this.adapter).onQuantityChanged;
                if (onQuantityChanged != null) {
                    Unit result = onQuantityChanged.invoke((Asset) this.asset);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Intrinsics.checkParameterIsNotNull((View) view, "it");
        EditText editText2 = (AppCompatEditText) ((View) this.itemView).findViewById(R.id.edtQuantity);
        Asset asset2 = (Asset) this.asset;
        if (!(asset2 == null || (quantity = asset2.auditQuantity) == null)) {
            // For example, 3 becomes 4.
            num = Integer.valueOf(quantity.intValue() + 1);
        }
        editText2.setText(FormatUtils.formatNumber(num, null, 0, null, false, 15));
        Function1<Asset, Unit> onQuantityChanged2 = ((QuantityAdapter) this.adapter).onQuantityChanged;
        if (onQuantityChanged2 != null) {
            Unit result2 = onQuantityChanged2.invoke((Asset) this.asset);
        }
        return Unit.INSTANCE;
    }
}
