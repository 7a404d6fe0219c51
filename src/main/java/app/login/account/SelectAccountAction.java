package app.login.account;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Account;

import java.util.Iterator;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

public final class SelectAccountAction extends i implements l {
    public final AccountSelectDialog dialog;
    
    public SelectAccountAction(AccountSelectDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
    
    @Override
    public Object d(Object p1) {
        Account account = (Account) p1;
        dialog.selectedAccount = account;
        Iterator<Account> iterator = dialog.accounts.iterator();
        while (iterator.hasNext()) {
            Account item = iterator.next();
            if (item != null) {
                item.selected = false;
            }
        }
        Account account2 = dialog.selectedAccount;
        if (account2 != null) {
            account2.selected = true;
        }
        RecyclerView.Adapter recyclerAdapter = dialog.adapter;
        if (recyclerAdapter == null) {
            h.l("adapter");
            throw null;
        }
        recyclerAdapter.notifyDataSetChanged();
        return k.a;
    }
}
