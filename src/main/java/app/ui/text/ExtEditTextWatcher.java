package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

public final class ExtEditTextWatcher implements TextWatcher {
    public final ExtEditText editText;

    public ExtEditTextWatcher(ExtEditText extEditText) {
        this.editText = extEditText;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * The text listener, if set, gets the new text as a String. The clear button then follows
     * focus, so text set on an unfocused field keeps it hidden.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        l listener = this.editText.onTextChangedListener;
        if (listener != null) {
            k result = (k) listener.d(String.valueOf(editable));
        }
        ExtEditText extEditText = this.editText;
        AppCompatEditText etEditText = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        h.b(etEditText, "etExtEditText");
        extEditText.setVisibleButtonClear(etEditText.isFocused());
    }
}
