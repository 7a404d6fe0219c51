/*
 * When run, moves a field's text cursor to just after its last character, so it is usually posted
 * to the field rather than run inline.
 */
package app.ui.focus;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class CursorToEnd implements Runnable {
    public final EditText editText;

    @Override
    public final void run() {
        EditText text = this.editText;
        Intrinsics.checkParameterIsNotNull(text, "textView");
        String content = text.getText().toString();
        // An empty field is left alone; for "abc" the selection goes to 3.
        if (content.length() > 0) {
            text.setSelection(content.length());
        }
    }

    public CursorToEnd(EditText editText) {
        this.editText = editText;
    }
}
