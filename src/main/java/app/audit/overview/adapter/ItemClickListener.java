/*
 * Click handler for one adapter row: it ignores its argument and passes the row item's key, or
 * null when there is no item, to the adapter's onItemClick if one is set, then returns Unit.
 */
package app.audit.overview.adapter;

import app.asset.enums.AuditOverviewItem;
import app.model.item.FormItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda implements Function1 {
    public final AuditOverviewAdapter adapter;
    public final FormItem item;

    @Override
    public Object invoke(Object obj) {
        Function1<AuditOverviewItem, Unit> onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            FormItem formItem = item;
            AuditOverviewItem key = formItem != null ? (AuditOverviewItem) formItem.key : null;
            onItemClick.invoke(key);
        }
        return Unit.INSTANCE;
    }

    public ItemClickListener(AuditOverviewAdapter adapter, FormItem item) {
        // Declares an arity of 1 to the Kotlin lambda base.
        super(1);
        this.adapter = adapter;
        this.item = item;
    }
}
