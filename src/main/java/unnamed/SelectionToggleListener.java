/*
 * Click handler for one row of a LocationTreeAdapter that forwards the row's AssetListParams to
 * the adapter's onItemClick callback, with a Boolean chosen by which: 0 passes true and 1 passes
 * false. When no callback is set, the click does nothing beyond the null check on the view.
 */
package unnamed;

import android.view.View;

import app.asset.filter.AssetListParams;
import app.location.tree.LocationTreeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionToggleListener extends Lambda implements Function1 {
    public final int which;
    public final Object adapter;
    public final Object item;

    public SelectionToggleListener(int which, Object adapter, Object item) {
        super(1);
        this.which = which;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function2<AssetListParams, Boolean, Unit> onItemClick = ((LocationTreeAdapter) this.adapter).onItemClick;
                if (onItemClick != null) {
                    // Both branches pass the same item and differ only in the Boolean, so the
                    // receiver alone decides what true and false mean.
                    onItemClick.invoke((AssetListParams) this.item, Boolean.FALSE);
                }
            } else {
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            Function2<AssetListParams, Boolean, Unit> onItemClick2 = ((LocationTreeAdapter) this.adapter).onItemClick;
            if (onItemClick2 != null) {
                onItemClick2.invoke((AssetListParams) this.item, Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
