/*
 * Adds a fixed vertical gap between list items: every item except the one at adapter position zero
 * gets a top offset of the given number of pixels.
 */
package app.ui.toast.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    // Every item but the first gets a top gap.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Zeroed first so that only the gap set below is applied.
        outRect.set(0, 0, 0, 0);
        // A child with no adapter position (NO_POSITION, -1) is not 0, so it gets the gap too.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = this.offset;
        }
    }

    public ItemOffsetDecoration(int offset) {
        super();
        this.offset = offset;
    }
}
