/*
 * Callback that, given a code-entry item, moves focus to the item after it in the InputCodeView's
 * list. The item's key is used as its index in that list, and an item whose key equals index - 1
 * is treated as the last one, so nothing happens for it.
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

public final class FocusNextFunction extends Lambda implements Function1 {
    public final InputCodeView inputCodeView;
    public final int index;

    // Focuses the next code field unless the given item is the last one.
    @Override
    public Object invoke(Object o) {
        FormItem item = (FormItem) o;
        if (item != null) {
            Integer key = (Integer) item.key;
            // With index 4, key 3 stops here, while key 1 moves focus to the item at list position
            // 2.
            int lastIndex = this.index - 1;
            if (key == null || key.intValue() != lastIndex) {
                ArrayList<FormItem<Integer, Integer>> items = this.inputCodeView.items;
                Object currentKey = item.key;
                if (currentKey == null) {
                    // A null key passes the check above and then throws a NullPointerException
                    // here.
                    Intrinsics.throwNpe();
                    throw null;
                }

                // getOrNull returns null for a position past the end of the list, so an
                // out-of-range key does nothing; an item whose editText was never set is skipped
                // too.
                FormItem next = kotlin.collections.CollectionsKt.getOrNull(items, ((Number) currentKey).intValue() + 1);
                if (next != null) {
                    EditText input = next.editText;
                    if (input != null) {
                        input.requestFocus();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public FocusNextFunction(InputCodeView inputCodeView, int index) {
        super(1);
        this.inputCodeView = inputCodeView;
        this.index = index;
    }
}
