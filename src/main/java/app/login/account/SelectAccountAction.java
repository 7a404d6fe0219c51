/*
 * Moves the single selection in the account dialog to the tapped account. It records the account
 * as the dialog's selectedAccount, clears every listed account's flag, sets the flag on the chosen
 * one and refreshes the list.
 */
package app.login.account;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Account;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectAccountAction extends Lambda implements Function1 {
    public final AccountSelectDialog dialog;
    
    public SelectAccountAction(AccountSelectDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke(Object p1) {
        Account account = (Account) p1;
        dialog.selectedAccount = account;
        Iterator<Account> iterator = dialog.accounts.iterator();
        // Clearing every flag first leaves at most one listed account checked; for example,
        // tapping B after A leaves only B selected.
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
        // The adapter is created in onViewCreated; if it is still null, this throws
        // UninitializedPropertyAccessException.
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A full refresh rebinds every row, so each check mark matches the new flags.
        recyclerAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
