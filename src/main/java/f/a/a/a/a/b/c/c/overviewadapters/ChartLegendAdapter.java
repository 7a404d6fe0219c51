/*
 * Binds legend rows for the overview pie chart. Each item is a form item whose key is an asset
 * usage state, and each row shows a dot tinted with that state's color and a label with that
 * state's title. The chart fragment fills and refreshes the list, adding an item only for states
 * whose total is above zero.
 */
package f.a.a.a.a.b.c.c.overviewadapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;
import app.asset.enums.AssetUsageState;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChartLegendAdapter extends BaseListAdapter {
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_overview_chart_legend;
    }

    public ChartLegendAdapter(Context context, ArrayList items) {
        super(context, items);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        FormItem item = (FormItem) baseItem;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        if (item != null) {
            // A null item or a null key skips all binding, so the row's views keep whatever they
            // last showed.
            AssetUsageState assetUsageState = (AssetUsageState) item.key;
            if (assetUsageState != null) {
                View vDot = itemView.findViewById(R.id.vDot);
                Intrinsics.checkNotNullExpressionValue(vDot, "vDot");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intrinsics.checkNotNullParameter(context, "$this$drawableAt");
                Drawable drawable = context.getDrawable(R.drawable.bg_legend_overview);
                if (drawable != null) {
                    Context context2 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    Intrinsics.checkNotNullParameter(context2, "$this$colorAt");
                    // mutate() gives this drawable its own state, so tinting one row's dot does
                    // not tint other drawables loaded from the same resource.
                    drawable = drawable.mutate();
                    // The state holds the color and title as resource ids; the color id is
                    // resolved against the row's context before tinting.
                    drawable.setTint(ContextCompat.getColor(context2, assetUsageState.colorRes));
                }
                vDot.setBackground(drawable);
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvLegend);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLegend");
                appCompatTextView.setText(itemView.getContext().getString(assetUsageState.titleRes));
            }
        }
    }
}
