/*
 * Key listener for one code field: when delete goes down while the field is empty, it hands the
 * field's item to the adapter's onBackConsumer so focus can move back.
 */
package app.ui.toast.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.model.item.FormItem;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class InputCodeKeyListener implements View.OnKeyListener {
    public final View view;
    public final InputCodeAdapter adapter;
    public final FormItem item;

    // Delete pressed in an empty field goes back to the previous one.
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText input = (EditText) this.view.findViewById(R.id.edtInputCode);
            Intrinsics.checkExpressionValueIsNotNull(input, "edtInputCode");
            CharSequence text = input.getText();
            // When the field has text, delete is left to the field, whose watcher then clears the
            // value; only the next delete, on the empty field, moves back.
            if (text == null || text.length() == 0) {
                this.adapter.onBackConsumer.invoke(this.item);
            }
        }

        // Returning false never consumes the key, so the field still handles it in the normal way.
        return false;
    }

    public InputCodeKeyListener(View view, InputCodeAdapter adapter, FormItem item) {
        this.view = view;
        this.adapter = adapter;
        this.item = item;
    }
}
