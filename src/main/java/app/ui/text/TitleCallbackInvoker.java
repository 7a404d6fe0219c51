package app.ui.text;

import android.view.View;

import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

import w0.k;
import w0.p.b.a;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class TitleCallbackInvoker
        extends i
        implements l {
    public final EditTextWithTitle titleEdit;

    public TitleCallbackInvoker(EditTextWithTitle editTextWithTitle) {
        super(1);
        this.titleEdit = editTextWithTitle;
    }


    /**
     * Runs the title edit's onClickConsumer on each click. With no consumer set, the click does
     * nothing beyond the checks.
     */
    @Override
    public Object d(Object clickedView) {
        h.f((View) clickedView, "it");
        a<k> callback = this.titleEdit.onClickConsumer;
        if (callback != null) {
            k result = callback.a();
        }
        return k.a;
    }
}
