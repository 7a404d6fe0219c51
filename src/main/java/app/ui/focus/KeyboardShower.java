/*
 * Does the same focus, keyboard and cursor work as KeyboardRequester, one step later. run only
 * posts that work to the field, so it executes afterwards on the UI thread instead of inline, and
 * the cursor move is posted again after the keyboard request.
 */
package app.ui.focus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardShower implements Runnable {
    public final EditText editText;
    public final Context context;

    // Once the field is attached, focuses it, opens the soft keyboard and moves the cursor to the end.
    @Override
    public final void run() {
        EditText text = this.editText;
        // Reads editText and context through the outer instance, so it uses the final fields set
        // in the constructor.
        Runnable showKeyboard = new Runnable() {
            @Override
            public final void run() {
                KeyboardShower.this.editText.requestFocus();
                Context context = KeyboardShower.this.context;
                Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                InputMethodManager manager;
                if (service instanceof InputMethodManager) {
                    manager = (InputMethodManager) service;
                } else {
                    manager = null;
                }

                if (manager != null) {
                    // Flag 1 is SHOW_IMPLICIT; this step and the cursor move are skipped when the
                    // service is not an InputMethodManager.
                    manager.showSoftInput(KeyboardShower.this.editText, 1);
                    EditText view = KeyboardShower.this.editText;
                    Intrinsics.checkParameterIsNotNull(view, "textView");
                    view.post(new CursorToEnd(view));
                }
            }
        };
        text.post(showKeyboard);
    }

    public KeyboardShower(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }
}
