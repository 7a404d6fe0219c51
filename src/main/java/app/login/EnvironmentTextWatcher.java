/*
 * Keeps the environment field's decorations in step with its text after each edit: the clear
 * control shows only while the field has text, and the container's border drawable is reset every
 * time.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentTextWatcher implements TextWatcher {
    
    public final LoginFragment fragment;
    
    public EnvironmentTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        // Checks the edited text itself, so deleting down to zero characters hides the clear
        // control with GONE, which also removes it from layout.
        if (editable.length() > 0) {
            fragment.findViewCached(R.id.lnClearEnvironmentText).setVisibility(View.VISIBLE);
        } else {
            fragment.findViewCached(R.id.lnClearEnvironmentText).setVisibility(View.GONE);
        }
        // Runs after every edit, whatever the length, so any other background set on the container
        // is replaced by the plain border.
        fragment.findViewCached(R.id.lnEnvironment).setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
