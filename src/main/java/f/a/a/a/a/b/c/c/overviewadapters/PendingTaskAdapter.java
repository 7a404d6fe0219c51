/*
 * Binds the overview's pending-task tiles. Each item is a form item keyed by an overview category,
 * with an integer count as its value, and each tile shows the category's title, its icon and the
 * count. The constructor computes the tile width once from the screen width, and createViewHolder
 * applies it to every holder. A click on a tile passes its item to a callback supplied by the
 * caller.
 */
package f.a.a.a.a.b.c.c.overviewadapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.model.item.BaseItem;
import app.model.item.FormItem;
import app.asset.enums.OverviewCategory;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingTaskAdapter extends BaseListAdapter {
    public final Function1<FormItem<OverviewCategory, Integer>, Unit> onItemClick;
    /**
     * Pixel width given to every tile, fixed when the adapter is constructed.
     */
    public final int itemWidth;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The width is set once per holder rather than on each bind, which relies on the inflated
        // view already carrying layout params.
        view.getLayoutParams().width = this.itemWidth;
        return baseViewHolder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_overview_task_pending;
    }

    public PendingTaskAdapter(Context context, ArrayList<FormItem<OverviewCategory, Integer>> items, Function1<? super FormItem<OverviewCategory, Integer>, Unit> function1) {
        super(context, items);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onItemClick = (Function1<FormItem<OverviewCategory, Integer>, Unit>) (Function1) function1;
        // Example: on a 1080 px wide screen with a 16 px layout padding, the width is (1080 - 48)
        // / 2 = 516 px; integer division drops any odd pixel.
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Two items per row: screen width minus three paddings, split in half
        this.itemWidth = (resources.getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.padding_layout) * 3)) / 2;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        FormItem item = (FormItem) baseItem;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        if (item != null) {
            OverviewCategory overviewCategory = (OverviewCategory) item.key;
            if (overviewCategory != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvAction);
                appCompatTextView.setText(overviewCategory.titleRes);
            }
        }
        // Title, icon and count are guarded separately, so a null key skips the title and icon
        // while a non-null value still sets the count.
        if (item != null) {
            OverviewCategory overviewCategory2 = (OverviewCategory) item.key;
            if (overviewCategory2 != null) {
                ((AppCompatImageView) itemView.findViewById(R.id.ivIcon)).setImageResource(overviewCategory2.iconRes);
            }
        }
        if (item != null) {
            Integer num = (Integer) item.value;
            if (num != null) {
                int count = num.intValue();
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(R.id.tvCount);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvCount");
                appCompatTextView2.setText(String.valueOf(count));
            }
        }
        ViewExtensionsKt.onClick(itemView, new PendingTaskClickListener(this, item));
    }
}
