package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.c.amisasset.R;

import w0.p.c.h;

public final class IdTextWatcher implements TextWatcher {
    
    public final LoginFragment fragment;
    
    public IdTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        h.f(charSequence, "charSequence");
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        h.f(charSequence, "charSequence");
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        h.f(editable, "editable");
        if (((EditText) fragment.getCachedView(R.id.edtID)).getText().length() > 0) {
            fragment.getCachedView(R.id.lnClearText).setVisibility(View.VISIBLE);
        } else {
            fragment.getCachedView(R.id.lnClearText).setVisibility(View.GONE);
        }
        fragment.getCachedView(R.id.lnPhoneEmail).setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
