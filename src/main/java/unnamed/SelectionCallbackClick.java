/*
 * Click handler for one item of an AllocationDetailAdapter. It hands the Asset held in value to
 * the adapter's onItemAction, with FALSE for kind 0 and TRUE for kind 1. A null onItemAction makes
 * the click do nothing, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import allocation.process.Asset;
import app.asset.allocation.detail2.AllocationDetailAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionCallbackClick extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    /**
     * The Asset bound to this handler, cast on each click. It is fixed at construction, so every
     * click sends the same object.
     */
    public final Object value;

    public SelectionCallbackClick(int this_kind, Object this_owner, Object this_value) {
        super(1);
        kind = this_kind;
        owner = this_owner;
        value = this_value;
    }
    @Override public final Object invoke(Object p1) {
        if (kind != 0) {
            if (kind != 1) throw null;
            Intrinsics.checkParameterIsNotNull((View) p1, "it");
            Function2<? super Asset, ? super Boolean, Unit> pVar = ((AllocationDetailAdapter)owner).onItemAction;
            if (pVar != null) {
                Unit invoke = pVar.invoke((Asset) value, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull((View) p1, "it");
        Function2<? super Asset, ? super Boolean, Unit> pVar = ((AllocationDetailAdapter)owner).onItemAction;
        if (pVar != null) {
            Unit invoke = pVar.invoke((Asset) value, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
