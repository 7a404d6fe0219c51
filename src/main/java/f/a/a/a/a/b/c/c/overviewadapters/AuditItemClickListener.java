/*
 * Per-row click handler that the audit list adapter creates on each bind. It captures the adapter
 * and that row's audit item, and on click passes the item to the adapter's item-click function.
 */
package f.a.a.a.a.b.c.c.overviewadapters;

import android.view.View;

import allocation.process.AuditDTOResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditItemClickListener extends Lambda implements Function1 {
    public final OverviewAuditAdapter adapter;
    public final AuditDTOResponse item;

    public AuditItemClickListener(OverviewAuditAdapter overviewAuditAdapter, AuditDTOResponse auditDTOResponse) {
        super(1);
        this.adapter = overviewAuditAdapter;
        this.item = auditDTOResponse;
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(view2, "it");
        Function1<AuditDTOResponse, Unit> function1 = this.adapter.onItemClick;
        // The callback may be null; with none supplied the click does nothing and Unit is still
        // returned.
        if (function1 != null) {
            function1.invoke(this.item);
        }
        return Unit.INSTANCE;
    }
}
