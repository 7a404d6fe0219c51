package app.ui.text;

import java.util.Objects;

import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

import w0.k;
import w0.p.b.l;
import w0.p.c.i;

public final class EditTextSelectAllHandler
        extends i
        implements l {
    public final EditTextWithTitle titleEdit;

    public EditTextSelectAllHandler(EditTextWithTitle editTextWithTitle) {
        super(1);
        this.titleEdit = editTextWithTitle;
    }


    /**
     * On gaining focus the cursor moves to the end of the text. Losing focus leaves the selection
     * as it is. A null value throws when unboxed.
     */
    @Override
    public Object d(Object value) {
        boolean focused = (Boolean) value;
        if (focused) {
            this.titleEdit.getEditText().setSelection(this.titleEdit.getEditText().length());
        }
        EditTextWithTitle titleEdit = this.titleEdit;
        int defaultFlag = EditTextWithTitle.DEFAULT_FLAG;
        Objects.requireNonNull(titleEdit);
        return k.a;
    }
}
