/*
 * Orders accounts by their name field using Kotlin's compareValues, so a null account or a null
 * name sorts before any non-null name, and two nulls compare equal.
 */
package app.login;

import app.model.Account;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AccountNameComparator<T> implements Comparator<T> {
    
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((first != null ? ((Account) first).name : null), (second != null ? ((Account) second).name : null));
    }
}
