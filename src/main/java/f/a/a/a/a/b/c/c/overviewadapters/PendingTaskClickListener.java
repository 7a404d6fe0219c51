/*
 * Per-tile click handler that the pending-task adapter creates on each bind. It captures the
 * adapter and the tile's form item, and on click passes that item to the adapter's item-click
 * function.
 */
package f.a.a.a.a.b.c.c.overviewadapters;

import android.view.View;

import app.model.item.FormItem;
import app.asset.enums.OverviewCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingTaskClickListener extends Lambda implements Function1 {
    public final PendingTaskAdapter adapter;
    public final FormItem item;

    public PendingTaskClickListener(PendingTaskAdapter pendingTaskAdapter, FormItem formItem) {
        super(1);
        this.adapter = pendingTaskAdapter;
        this.item = formItem;
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(view2, "it");
        Function1<FormItem<OverviewCategory, Integer>, Unit> function1 = this.adapter.onItemClick;
        // With no callback set, the click does nothing and Unit is still returned.
        if (function1 != null) {
            function1.invoke(this.item);
        }
        return Unit.INSTANCE;
    }
}
