package app.login.account;

import android.view.View;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class AccountDialogClick extends i implements l {
    public final int type;
    public final Object target;
    
    public AccountDialogClick(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final Object d(Object clicked) {
        switch (type) {
            case 0:
                h.f((View)clicked, "it");
                ((AccountSelectDialog)target).dismiss();
                return k.a;
                
            case 1:
                h.f((View)clicked, "it");
                l listener = ((AccountSelectDialog)target).onAccountSelected;
                if (listener != null) {
                    listener.d(((AccountSelectDialog)target).selectedAccount);
                }
                return k.a;
                
            default:
                throw null;
        }
    }
}
