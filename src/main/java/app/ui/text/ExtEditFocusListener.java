/*
 * Focus listener for an ExtEditText that shows the clear button only while the field has focus. It
 * forwards each focus change to the view's optional onFocusChangedListener.
 */
package app.ui.text;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtEditFocusListener
        implements View.OnFocusChangeListener {
    public final ExtEditText editText;

    public ExtEditFocusListener(ExtEditText extEditText) {
        this.editText = extEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        AppCompatEditText etEditTexts;

        // On gaining focus the cursor moves after the last character; on losing focus the
        // selection stays where it was.
        if (z) {
            etEditTexts = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
            etEditTexts.setSelection(((AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText)).length());
        }
        this.editText.setVisibleButtonClear(z);
        // The callback runs after the clear button has been updated, so it sees the new button
        // state.
        Function1 listener = this.editText.onFocusChangedListener;
        if (listener != null) {
            Unit result = (Unit) listener.invoke(z);
        }
    }
}
