/*
 * When run, focuses a field, asks the input method service to show the soft keyboard for it, then
 * posts a CursorToEnd so the cursor lands after any existing text.
 */
package app.ui.focus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardRequester implements Runnable {
    public final EditText editText;

    @Override
    public final void run() {
        EditText text = this.editText;
        text.requestFocus();
        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager;
        // If the context gives no InputMethodManager, only focus is requested, and neither the
        // keyboard nor the cursor move happens.
        if (service instanceof InputMethodManager) {
            manager = (InputMethodManager) service;
        } else {
            manager = null;
        }

        if (manager != null) {
            // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
            manager.showSoftInput(this.editText, 1);
            EditText view = this.editText;
            Intrinsics.checkParameterIsNotNull(view, "textView");
            // Posting makes the cursor move wait until the current message on the view's queue has
            // finished.
            view.post(new CursorToEnd(view));
        }
    }

    public KeyboardRequester(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    public final Context context;
}
