/*
 * Text watcher for one code field: it keeps the field's FormItem value in step with the text and
 * tells the adapter to move focus on after each stored number.
 */
package app.ui.toast.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.item.FormItem;

public final class InputCodeTextWatcher implements TextWatcher {
    public final FormItem item;

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    // Stores the typed digit on the item and moves on; an emptied field clears the value.
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0) {
            FormItem current = this.item;
            if (current != null) {
                // Clearing calls neither consumer, so focus stays where it is.
                current.value = null;
            }

        } else {
            try {
                // Typing "7" stores 7 and calls onNextConsumer; text that is not an integer throws
                // here, leaving the value unchanged and focus in place.
                int code = Integer.parseInt(editable.toString());
                FormItem current = this.item;
                if (current != null) {
                    current.value = code;
                }

                // Called even when item is null; FocusNextFunction then does nothing.
                this.adapter.onNextConsumer.invoke(this.item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public InputCodeTextWatcher(InputCodeAdapter adapter, FormItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final InputCodeAdapter adapter;
}
