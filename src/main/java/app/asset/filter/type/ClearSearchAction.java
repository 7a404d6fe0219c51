package app.asset.filter.type;

import android.view.View;

/**
 * Click action that clears the unit dialog's search. The clicked view is not otherwise used.
 */
public final class ClearSearchAction extends w0.p.c.i implements w0.p.b.l {
    public final FilterUnitDialog fragment;

    public ClearSearchAction(FilterUnitDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object view) {
        this.invoke((View) view);
        return w0.k.a;
    }

    public final void invoke(View view) {
        w0.p.c.h.f(view, "it");
        this.fragment.clearSearch();
    }
}
