/*
 * Handles a tap on a SingleSelectDialogAdapter row by passing the item captured at bind time to
 * the adapter's onSelect callback.
 */
package app.select;

import android.view.View;

import app.model.item.FormItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleSelectDialogClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final SingleSelectDialogAdapter adapter;
    public final FormItem $item;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function1 onSelect = adapter.onSelect;
		// With a null callback the tap does nothing. The callback's result is ignored, and
		// Unit.INSTANCE is always returned.
		if (onSelect != null) {
			Unit unit = (Unit) onSelect.invoke($item);
		}
		return Unit.INSTANCE;
    }

    public SingleSelectDialogClickListener(SingleSelectDialogAdapter this_, FormItem item) {
        super(1);
        this.adapter = this_;
        $item = item;
    }
}
