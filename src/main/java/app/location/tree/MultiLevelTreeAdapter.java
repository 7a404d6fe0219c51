/*
 * Shows RequestAllocationResponse entries as rows of a tree list built on item_multi_level_tree.
 * Each row gets the organization unit name, a colour marking selection, an expiry date, and two
 * SelectionClickHandler listeners: one on the expand icon built with 0 and one on the whole row
 * built with 1, each holding this adapter and the bound item. createViewHolder hides the expand
 * icon while keeping its space and shows the date once per holder; bindItem then sets everything
 * that changes between rows.
 */
package app.location.tree;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.RequestAllocationResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.SelectionClickHandler;

import vn.com.cyretro.c.amisasset.R;

public final class MultiLevelTreeAdapter extends BaseListAdapter {
    /**
     * The constructor accepts any function taking a supertype of RequestAllocationResponse; such a
     * function can take every RequestAllocationResponse, so storing it under the narrower type
     * works for each item this adapter binds.
     */
    public final Function1<RequestAllocationResponse, Unit> onExpandClick;

    public MultiLevelTreeAdapter(
            Context ctx,
            ArrayList<RequestAllocationResponse> items,
            Function1<? super RequestAllocationResponse, Unit> onExpandClick
    ) {
        super(ctx, items);
        this.onExpandClick = (Function1<RequestAllocationResponse, Unit>) onExpandClick;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_multi_level_tree;
    }

    @Override
    public final void bindItem(
            BaseViewHolder holder,
            BaseItem item,
            final int position
    ) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final RequestAllocationResponse itemWorkLocation =
                (RequestAllocationResponse) item;
        View itemView = holder.itemView;

        TextView tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(tvContent, "tvContent");
        tvContent.setText(
                itemWorkLocation == null ? null : itemWorkLocation.organizationUnitName
        );

        AppCompatImageView ivExpand = (AppCompatImageView) itemView.findViewById(R.id.ivExpand);
        Intrinsics.checkExpressionValueIsNotNull(ivExpand, "ivExpand");
        // A new handler is made on every bind, so it refers to the item now at this position
        // rather than the one the holder showed before it was recycled.
        ViewContract.ViewExtensionsKt.onClick(ivExpand, new SelectionClickHandler(0, this, itemWorkLocation));

        // Selected entries use the primary color, the others the theme's text color
        if (itemWorkLocation != null && itemWorkLocation.selected) {
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            tvContent.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
            );
        } else {
            // Both branches set a colour because a recycled holder could still carry the primary
            // colour of a selected row.
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            tvContent.setTextColor(
                    ViewContract.ViewExtensionsKt.colorAtAttr(context, R.attr.theme_textBlack, null, false, 6)
            );
        }

        TextView tvDate = (AppCompatTextView) itemView.findViewById(R.id.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(tvDate, "tvDate");
        // cal stays null for a null item; otherwise it is read from expiredDateCalendar using the
        // first entry of dateKeys.
        Calendar cal = null;
        if (itemWorkLocation != null)
            cal = (Calendar) itemWorkLocation.expiredDateCalendar.getValue(RequestAllocationResponse.dateKeys[0]);
        // In the usual date-pattern syntax the quoted ' thg ' is literal text between the
        // two-digit day and month, so 5 March would read 05 thg 03.
        tvDate.setText(
                FormatUtils.formatDate(
                        cal,
                        "dd' thg 'MM"
                )
        );
        ViewContract.ViewExtensionsKt.onClick(itemView, new SelectionClickHandler(1, this, itemWorkLocation));
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int full) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        BaseViewHolder holder = new BaseViewHolder(view);
        AppCompatImageView ivExpand = (AppCompatImageView) view.findViewById(R.id.ivExpand);
        Intrinsics.checkExpressionValueIsNotNull(ivExpand, "view.ivExpand");
        Intrinsics.checkParameterIsNotNull(ivExpand, "$this$invisible");
        // INVISIBLE rather than GONE keeps the icon's space, so the name column stays at the same
        // offset in every row.
        ivExpand.setVisibility(View.INVISIBLE);
        AppCompatTextView tvDate = (AppCompatTextView) view.findViewById(R.id.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(tvDate, "view.tvDate");
        Intrinsics.checkParameterIsNotNull(tvDate, "$this$visible");
        tvDate.setVisibility(View.VISIBLE);
        return holder;
    }
}
