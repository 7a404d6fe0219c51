package app.ui.text;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

import app.ui.focus.KeyboardRequester;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class ExtEditClearAction
        extends i
        implements l {
    public final Context context;
    public final ExtEditText editText;

    public ExtEditClearAction(ExtEditText extEditText, Context context) {
        super(1);
        this.editText = extEditText;
        this.context = context;
    }


    /**
     * Empties the field, then posts a KeyboardRequester instead of running it now, so it runs
     * after the current click handling on the UI thread.
     */
    @Override
    public Object d(Object clickedView) {
        h.f((View) clickedView, "it");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        // Clearing fires the field's text watchers before the keyboard request is queued.
        appCompatEditText.setText("");
        Objects.requireNonNull(this.editText);
        Context context = this.context;
        EditText textView = (AppCompatEditText) this.editText.findCachedViewById(R.id.etExtEditText);
        h.b(textView, "etExtEditText");
        h.f(context, "context");
        h.f(textView, "textView");
        textView.post(new KeyboardRequester(textView, context));
        return k.a;
    }
}
