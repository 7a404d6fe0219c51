/*
 * Click handler for one row of a MultiLevelTreeAdapter. It calls b on the adapter's onItemClick
 * with the AssetListParams held in callback, passing TRUE for kind 0 and FALSE for kind 1. When
 * onItemClick is null the click does nothing more. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.asset.filter.AssetListParams;
import app.asset.filter.type.MultiLevelTreeAdapter;

import w0.k;
import w0.p.b.l;
import w0.p.b.p;
import w0.p.c.h;
import w0.p.c.i;

public final class DialogCallbackHandler extends i implements l {
    public final int kind;
    public final int index;
    public final Object owner;
    public final Object callback;

    public DialogCallbackHandler(int this_kind, int this_index, Object this_owner, Object this_callback) {
        super(1);
        kind = this_kind;
        index = this_index;
        owner = this_owner;
        callback = this_callback;
    }
    @Override public final Object d(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            h.f((View) p1, "it");
            p<? super AssetListParams, ? super Boolean, k> pVar = ((MultiLevelTreeAdapter)owner).onItemClick;
            if (pVar != null) {
                k invoke = pVar.b((AssetListParams) callback, Boolean.FALSE);
            }
            return k.a;
        }
        h.f((View) p1, "it");
        p<? super AssetListParams, ? super Boolean, k> pVar = ((MultiLevelTreeAdapter)owner).onItemClick;
        if (pVar != null) {
            // callback is cast to AssetListParams on each click, so it must hold one. A null
            // callback passes the cast and is handed on as null.
            k invoke = pVar.b((AssetListParams) callback, Boolean.TRUE);
        }
        return k.a;
    }
}
