package app.audit.item;

import android.view.View;

import allocation.process.AuditDTOResponse;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Click handler bound to one row's item; the adapter's callback is read at click time, not at bind
 * time.
 */
public final class AuditItemClickListener extends i implements l {
    public final AuditItemAdapter adapter;
    public final AuditDTOResponse item;

    @Override
    public Object d(Object o) {
        h.f((View) o, "it");
        l<AuditDTOResponse, k> onItemClick = adapter.onItemClick;
        // With no callback on the adapter, the click does nothing.
        if (onItemClick != null) onItemClick.d(item);
        return k.a;
    }

    public AuditItemClickListener(AuditItemAdapter itemAdapter, AuditDTOResponse auditItemResponse) {
        super(1);
        this.adapter = itemAdapter;
        this.item = auditItemResponse;
    }
}
