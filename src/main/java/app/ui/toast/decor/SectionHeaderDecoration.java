/*
 * Draws section headers over a RecyclerView. A SectionCallback says which adapter positions start
 * a section and what title each position has. getItemOffsets reserves headerOffset pixels above
 * each section start, and onDrawOver renders one shared header view above the visible children,
 * resetting its text for each child. With sticky on, the header is clamped to the top edge, so a
 * section's title stays visible while its first item scrolls off.
 */
package app.ui.toast.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * headerView and header are null until the first onDrawOver inflates them; after that, both
     * are reused for every draw.
     */
    public View headerView;
    public TextView header;
    /**
     * When this equals the measured header height, the header fills exactly the gap above a
     * section's first item.
     */
    public final int headerOffset;
    public final boolean sticky;
    public final SectionHeaderDecoration.SectionCallback sectionCallback;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // Uses the adapter position, so the gap follows the data rather than the child's index
        // among the visible views.
        if (this.sectionCallback.isSectionHeader(position)) {
            outRect.top = this.headerOffset;
        }
    }

    // Inflates and measures the header view once, then draws it above each child that starts a new section.
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        if (this.headerView == null) {
            View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_header, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(pare\u2026on_header, parent, false)");
            this.headerView = inflated;
            View titleView = inflated.findViewById(R.id.tvHeader);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "headerView.findViewById(R.id.tvHeader)");
            this.header = (TextView) titleView;
            View current = this.headerView;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerView");
                throw null;
            }

            // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED: the header gets the list
            // width minus horizontal padding, as far as its layout params allow, and any height it
            // wants.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
            int paddingLeft = parent.getPaddingLeft();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingRight() + paddingLeft, current.getLayoutParams().width);
            int paddingTop = parent.getPaddingTop();
            current.measure(childWidthSpec, ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingBottom() + paddingTop, current.getLayoutParams().height));
            // Laid out at the origin only once, and later draws just translate the canvas; if the
            // parent's size changes after the first draw, the header is not measured again.
            current.layout(0, 0, current.getMeasuredWidth(), current.getMeasuredHeight());
        }

        int childCount = parent.getChildCount();
        // Title of the last header drawn in this pass; a header is drawn when a child's title
        // differs from it or the callback marks the child as a section start.
        CharSequence previousTitle = "";

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            CharSequence title = this.sectionCallback.getSectionHeader(position);
            TextView headerText = this.header;
            if (headerText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("header");
                throw null;
            }

            // All children share the one header view, so its text has to be set before each
            // possible draw.
            headerText.setText(title);
            if (!Intrinsics.areEqual(previousTitle, title) || this.sectionCallback.isSectionHeader(position)) {
                Intrinsics.checkExpressionValueIsNotNull(child, "child");
                View current = this.headerView;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerView");
                    throw null;
                }

                // save and restore stop each translation from adding onto the next one.
                canvas.save();
                boolean sticky = this.sticky;
                int top = child.getTop();
                // The header sits directly above the child: with a child top of 120 and a header
                // height of 40, y is 80. With a child top of 20, non-sticky gives -20 and the
                // header is partly hidden, while sticky clamps it to 0.
                canvas.translate(0.0F, sticky ? Math.max(0, top - current.getHeight()) : top - current.getHeight());
                current.draw(canvas);
                canvas.restore();
                previousTitle = title;
            }
        }

    }

    public SectionHeaderDecoration(int headerOffset, boolean sticky, SectionHeaderDecoration.SectionCallback sectionCallback) {
        super();
        Intrinsics.checkParameterIsNotNull(sectionCallback, "sectionCallback");
        this.headerOffset = headerOffset;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    /**
     * Sections told by their titles alone: one starts at the first position and wherever the title
     * differs from the one before it.
     */
    public SectionHeaderDecoration(int headerOffset, boolean sticky, final Function1<? super Integer, ? extends CharSequence> sectionTitle) {
        this(headerOffset, sticky, new SectionCallback() {
            @Override
            public boolean isSectionHeader(int position) {
                // Titles are compared with TextUtils.equals, so two null titles count as equal;
                // for titles A, A, B, the starts are positions 0 and 2. Each check calls
                // sectionTitle twice.
                return position == 0 || position > 0 && !TextUtils.equals(sectionTitle.invoke(position), sectionTitle.invoke(position - 1));
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return sectionTitle.invoke(position);
            }
        });
    }

    /**
     * Supplies section data by adapter position; both methods are called for every visible child
     * on each draw pass.
     */
    public interface SectionCallback {
        boolean isSectionHeader(int position);

        CharSequence getSectionHeader(int position);
    }
}
