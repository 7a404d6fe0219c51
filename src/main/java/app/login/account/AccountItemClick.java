/*
 * Reports a tapped row's account to the adapter's selection callback. The account is the one
 * captured when the row was bound, and a null callback makes the tap do nothing.
 */
package app.login.account;

import android.view.View;

import app.model.Account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountItemClick extends Lambda implements Function1 {
    public final AccountAdapter adapter;
    public final Account account;
    
    public AccountItemClick(AccountAdapter adapter, Account account) {
        super(1);
        this.adapter = adapter;
        this.account = account;
    }
    
    @Override
    public Object invoke(Object clicked) {
        // The clicked view is only checked for null; it plays no other part.
        Intrinsics.checkParameterIsNotNull((View)clicked, "it");
        Function1<Account, Unit> listener = adapter.onItemSelected;
        if (listener != null) {
            listener.invoke(account);
        }
        return Unit.INSTANCE;
    }
}
