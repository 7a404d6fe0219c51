package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;

/**
 * Click handler that drives the row's SwipeRevealLayout, found on itemView by R.id.srLayout.
 */
public final class SwipeRevealHandler extends Lambda implements Function1 {
    // 0 opens the swipe layout, 1 closes it when it is open.
    public final int variant;
    public final Object itemView;

    public SwipeRevealHandler(int variant, Object itemView) {
        super(1);
        this.variant = variant;
        this.itemView = itemView;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i == 0) {
            // The layout is looked up on every click rather than cached, so it always matches
            // itemView's current children.
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            ((SwipeRevealLayout) ((View) this.itemView).findViewById(R.id.srLayout)).open(true);
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) ((View) this.itemView).findViewById(R.id.srLayout);
            // Throws with the name srLayout if the view is missing, before its state is read.
            Intrinsics.checkExpressionValueIsNotNull(swipeRevealLayout, "srLayout");
            // close(true) is called only when the layout is open.
            if (swipeRevealLayout.isOpened()) {
                ((SwipeRevealLayout) ((View) this.itemView).findViewById(R.id.srLayout)).close(true);
            }
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
