/*
 * Click callback for one tenant row; it holds the adapter and the item bound when the row was last
 * bound.
 */
package app.tenant.login;

import api.response.auth.ListTenantResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a click on a tenant row to the adapter's item click callback.
 */
public final class TenantItemClickListener extends Lambda implements Function1 {
    public final TenantAdapter adapter;
    public final ListTenantResponse item;

    @Override
    public Object invoke(Object o) {
        Function1<ListTenantResponse, Unit> onItemClick = this.adapter.onItemClick;
        // A null callback makes the click do nothing; Unit is returned to satisfy the Kotlin
        // function type.
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public TenantItemClickListener(TenantAdapter adapter, ListTenantResponse item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }
}
