package unnamed;

import android.view.View;

import allocation.process.Asset;
import app.asset.allocation.detail2.AllocationDetailAdapter;

import w0.k;
import w0.p.b.l;
import w0.p.b.p;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Forwards a click on the Asset held in value to the adapter's onItemAction. Kind 0 passes false
 * and kind 1 passes true. Nothing happens while no callback is set. Any other kind throws
 * NullPointerException.
 */
public final class SelectionCallbackClick extends i implements l {
    public final int kind;
    public final Object owner;
    public final Object value;

    public SelectionCallbackClick(int this_kind, Object this_owner, Object this_value) {
        super(1);
        kind = this_kind;
        owner = this_owner;
        value = this_value;
    }
    @Override public final Object d(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            h.f((View) p1, "it");
            p<? super Asset, ? super Boolean, k> pVar = ((AllocationDetailAdapter)owner).onItemAction;
            if (pVar != null) {
                k invoke = pVar.b((Asset) value, Boolean.TRUE);
            }
            return k.a;
        }
        h.f((View) p1, "it");
        p<? super Asset, ? super Boolean, k> pVar = ((AllocationDetailAdapter)owner).onItemAction;
        if (pVar != null) {
            k invoke = pVar.b((Asset) value, Boolean.FALSE);
        }
        return k.a;
    }
}
