/*
 * Text watcher for an ExtEditText. After every edit it passes the new text as a String to the
 * view's optional onTextChangedListener and then resyncs the clear button.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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

    @Override
    public void afterTextChanged(Editable editable) {
        Function1 listener = this.editText.onTextChangedListener;
        if (listener != null) {
            Unit result = (Unit) listener.invoke(String.valueOf(editable));
        }
        // Button visibility follows the inner field's focus, not whether it holds text. Text set
        // from code while the field is unfocused hides the button, and an empty focused field
        // still shows it.
        ExtEditText extEditText = this.editText;
        AppCompatEditText etEditText = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        Intrinsics.checkExpressionValueIsNotNull(etEditText, "etExtEditText");
        extEditText.setVisibleButtonClear(etEditText.isFocused());
    }
}
