/*
 * Click handler for one audit row. When invoked, it looks up the adapter's current onItemClick
 * and, if one is present, hands it the item captured at bind time, which may be null.
 */
package app.audit.item;

import android.view.View;

import allocation.process.AuditDTOResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditItemClickListener extends Lambda implements Function1 {
    public final AuditItemAdapter adapter;
    public final AuditDTOResponse item;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkParameterIsNotNull((View) o, "it");
        Function1<AuditDTOResponse, Unit> onItemClick = adapter.onItemClick;
        if (onItemClick != null) onItemClick.invoke(item);
        return Unit.INSTANCE;
    }

    public AuditItemClickListener(AuditItemAdapter itemAdapter, AuditDTOResponse auditItemResponse) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.adapter = itemAdapter;
        this.item = auditItemResponse;
    }
}
