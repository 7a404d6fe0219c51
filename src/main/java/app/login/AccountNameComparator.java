package app.login;

import app.model.Account;

import java.util.Comparator;

public final class AccountNameComparator<T> implements Comparator<T> {
    
    @Override
    public final int compare(T first, T second) {
        return u0.a.p.a.m((first != null ? ((Account) first).name : null), (second != null ? ((Account) second).name : null));
    }
}
