/*
 * Click callback for a row in a multi-level tree adapter. Both variants pass the row's
 * RequestAllocationResponse to the adapter's onExpandClick listener and do nothing when that
 * listener is unset.
 */
package unnamed;

import android.view.View;

import allocation.process.RequestAllocationResponse;
import app.location.tree.MultiLevelTreeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionClickHandler extends Lambda implements Function1 {
    // Selects which of the merged click actions this instance runs.
    public final int variant;
    public final Object adapter;
    /**
     * The row's item, passed unchanged to the listener.
     */
    public final Object item;

    public SelectionClickHandler(int variant, Object adapter, Object item) {
        super(1);
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                // Read on each click, so a listener assigned after the handler was built is still
                // used.
                Function1<RequestAllocationResponse, Unit> onExpandClick = ((MultiLevelTreeAdapter) this.adapter).onExpandClick;
                if (onExpandClick != null) {
                    Unit result = onExpandClick.invoke((RequestAllocationResponse) this.item);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Intrinsics.checkParameterIsNotNull((View) view, "it");
        Function1<RequestAllocationResponse, Unit> onExpandClick2 = ((MultiLevelTreeAdapter) this.adapter).onExpandClick;
        if (onExpandClick2 != null) {
            Unit result2 = onExpandClick2.invoke((RequestAllocationResponse) this.item);
        }
        return Unit.INSTANCE;
    }
}
