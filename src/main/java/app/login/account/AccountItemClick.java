package app.login.account;

import android.view.View;

import app.model.Account;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class AccountItemClick extends i implements l {
    public final AccountAdapter adapter;
    public final Account account;
    
    public AccountItemClick(AccountAdapter adapter, Account account) {
        super(1);
        this.adapter = adapter;
        this.account = account;
    }
    
    @Override
    public Object d(Object clicked) {
        h.f((View)clicked, "it");
        l<Account, k> listener = adapter.onItemSelected;
        if (listener != null) {
            listener.d(account);
        }
        return k.a;
    }
}
