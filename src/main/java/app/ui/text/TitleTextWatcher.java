package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

/**
 * Watcher of an EditTextWithTitle's input. The forms read the field's text when they save
 * (EditTextWithTitle.getText), so typing needs no reaction here; setText2 detaches the watcher
 * around programmatic changes.
 */
public final class TitleTextWatcher implements TextWatcher {
    public final EditTextWithTitle titleEdit;

    public TitleTextWatcher(EditTextWithTitle editTextWithTitle) {
        this.titleEdit = editTextWithTitle;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
