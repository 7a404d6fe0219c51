/*
 * Adds horizontal spacing between list items: every item after adapter position zero gets a left
 * offset equal to the padding_xlayout dimension, read once when the decoration is created.
 */
package app.ui.toast.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int spacing;

    // Every item but the first gets a left gap.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        outRect.set(0, 0, 0, 0);
        // As in ItemOffsetDecoration, a child with position -1 is not 0, so it also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = this.spacing;
        }
    }

    public ItemSpacingDecoration(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // getDimensionPixelSize rounds to whole pixels and keeps at least 1 for a nonzero size;
        // the value is never read again, so a configuration change needs a new decoration.
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.padding_xlayout);
    }
}
