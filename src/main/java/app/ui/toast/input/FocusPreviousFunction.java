/*
 * Callback that, given a code-entry item, clears and focuses the item before it in the
 * InputCodeView's list, using the item's key as its list index. The item keyed 0 is treated as the
 * first one and does nothing.
 */
package app.ui.toast.input;

import android.widget.EditText;

import java.util.ArrayList;

import app.model.item.FormItem;

import vn.com.cyretro.c.amisasset.customview.confirms.InputCodeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusPreviousFunction extends Lambda implements Function1 {
    public final InputCodeView inputCodeView;

    // Clears and focuses the previous code field unless the given item is the first one.
    @Override
    public Object invoke(Object o) {
        FormItem item = (FormItem) o;
        if (item != null) {
            Integer key = (Integer) item.key;
            if (key == null || key.intValue() != 0) {
                ArrayList<FormItem<Integer, Integer>> items = this.inputCodeView.items;
                Object currentKey = item.key;
                if (currentKey == null) {
                    Intrinsics.throwNpe();
                    // A null key passes the check above and then throws a NullPointerException
                    // here.
                    throw null;
                }

                // Key 3 targets position 2; getOrNull gives null for any position outside the
                // list.
                FormItem previous = kotlin.collections.CollectionsKt.getOrNull(items, ((Number) currentKey).intValue() - 1);
                if (previous != null) {
                    EditText input = previous.editText;
                    if (input != null) {
                        // Clearing fires that field's InputCodeTextWatcher, which resets its
                        // item's value to null before focus moves.
                        input.setText("");
                        input.requestFocus();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public FocusPreviousFunction(InputCodeView inputCodeView) {
        super(1);
        this.inputCodeView = inputCodeView;
    }
}
