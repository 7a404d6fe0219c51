/*
 * Keeps the ID field's decorations in step with its text after each edit: the clear control shows
 * only while the field holds text, and the field's container always gets its plain border back.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class IdTextWatcher implements TextWatcher {
    
    public final LoginFragment fragment;
    
    public IdTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The before-change and on-change callbacks only assert that the platform passed a
        // non-null text; they change nothing.
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        // Reads the ID field's text from the fragment instead of the editable argument, so the
        // check follows that field's current contents.
        if (((EditText) fragment.findViewCached(R.id.edtID)).getText().length() > 0) {
            fragment.findViewCached(R.id.lnClearText).setVisibility(View.VISIBLE);
        } else {
            fragment.findViewCached(R.id.lnClearText).setVisibility(View.GONE);
        }
        // Applied on every edit, so any other background on the container is replaced as soon as
        // the user types or deletes.
        fragment.findViewCached(R.id.lnPhoneEmail).setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
