package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.c.amisasset.R;

import w0.p.c.h;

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
        h.f(editable, "editable");
        if (editable.length() > 0) {
            fragment.getCachedView(R.id.lnClearEnvironmentText).setVisibility(View.VISIBLE);
        } else {
            fragment.getCachedView(R.id.lnClearEnvironmentText).setVisibility(View.GONE);
        }
        fragment.getCachedView(R.id.lnEnvironment).setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
