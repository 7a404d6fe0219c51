/*
 * Focus callback for a titled edit text. When the Boolean argument is true, it moves the cursor
 * after the last character of the inner field; false leaves the selection alone. A null argument
 * fails at unboxing, and a null stored view fails the final check.
 */
package app.ui.text;

import java.util.Objects;

import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditTextSelectAllHandler
        extends Lambda
        implements Function1 {
    public final EditTextWithTitle titleEdit;

    public EditTextSelectAllHandler(EditTextWithTitle editTextWithTitle) {
        super(1);
        this.titleEdit = editTextWithTitle;
    }


    @Override
    public Object invoke(Object value) {
        boolean focused = (Boolean) value;
        if (focused) {
            this.titleEdit.getEditText().setSelection(this.titleEdit.getEditText().length());
        }
        EditTextWithTitle titleEdit = this.titleEdit;
        int defaultFlag = EditTextWithTitle.DEFAULT_FLAG;
        Objects.requireNonNull(titleEdit);
        return Unit.INSTANCE;
    }
}
