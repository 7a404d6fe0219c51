package unnamed;

import android.view.View;

import app.asset.enums.AuthType;
import app.login.verification.TryAnotherWayDialog;

import w0.k;
import w0.p.b.l;
import w0.p.b.p;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Buttons of TryAnotherWayDialog. Kinds 0, 1 and 2 report PHONE, EMAIL and APP with false. Kind 3
 * reports a null type with true. Kind 4 only clears the view cache. Any other kind throws
 * NullPointerException.
 */
public final class ContactTypeClickHandler extends i implements l {
    public final int kind;
    public final Object owner;
    public ContactTypeClickHandler(int this_kind, Object this_owner) {
        super(1);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object d(Object p1) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) throw null;
                        h.f((View) p1, "it");
                        ((TryAnotherWayDialog)owner).clearViewCache();
                        return k.a;
                    }
                    h.f((View) p1, "it");
                    ((TryAnotherWayDialog)owner).clearViewCache();
                    // Here the cache is cleared before the callback runs, whereas kinds 0 to 2
                    // clear it after.
                    p<? super AuthType, ? super Boolean, k> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
                    if (pVar != null) {
                        k invoke = (k) pVar.b(null, Boolean.TRUE);
                    }
                    return k.a;
                }
                h.f((View) p1, "it");
                p<? super AuthType, ? super Boolean, k> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
                // A null callback skips the report, but the cache is still cleared.
                if (pVar != null) {
                    k invoke = (k) pVar.b(AuthType.APP, Boolean.FALSE);
                }
                ((TryAnotherWayDialog)owner).clearViewCache();
                return k.a;
            }
            h.f((View) p1, "it");
            p<? super AuthType, ? super Boolean, k> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
            if (pVar != null) {
                k invoke = (k) pVar.b(AuthType.EMAIL, Boolean.FALSE);
            }
            ((TryAnotherWayDialog)owner).clearViewCache();
            return k.a;
        }
        h.f((View) p1, "it");
        p<? super AuthType, ? super Boolean, k> pVar = ((TryAnotherWayDialog)owner).onOptionSelected;
        if (pVar != null) {
            k invoke = (k) pVar.b(AuthType.PHONE, Boolean.FALSE);
        }
        ((TryAnotherWayDialog)owner).clearViewCache();
        return k.a;
    }
}
