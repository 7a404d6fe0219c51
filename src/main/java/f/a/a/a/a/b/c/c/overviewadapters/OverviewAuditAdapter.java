/*
 * Binds audit rows for the overview screen. Each row shows an audit's description and location
 * name, plus a status text of the real quantity, a slash, then the quantity. Clicking a row hands
 * its audit to a callback supplied by the caller. A new click listener wrapping the current item
 * is attached on every bind, so a recycled row reports the item it now shows.
 */
package f.a.a.a.a.b.c.c.overviewadapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.model.item.BaseItem;
import allocation.process.AuditDTOResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewAuditAdapter extends BaseListAdapter {
    /**
     * Item-click callback, stored without a null check; the click listener skips the call when it
     * is null.
     */
    public final Function1<AuditDTOResponse, Unit> onItemClick;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_overview_audit;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        AuditDTOResponse item = (AuditDTOResponse) baseItem;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvName");
        // A null item sets null text on each label rather than skipping them, so no value from a
        // previous row stays visible.
        appCompatTextView.setText(item != null ? item.description : null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(R.id.tvLocation);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvLocation");
        appCompatTextView2.setText(item != null ? item.locationName : null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView.findViewById(R.id.tvStatus);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvStatus");
        StringBuilder sb = new StringBuilder();
        // Both counts go through the same formatter with identical trailing arguments, passed as
        // given. For example, with a real quantity of 3 and a quantity of 5 the label reads 3/5,
        // in the formatter's number style.
        sb.append(FormatUtils.formatNumber(item != null ? item.quantityReal : null, null, 0, null, false, 15));
        sb.append('/');
        sb.append(FormatUtils.formatNumber(item != null ? item.quantity : null, null, 0, null, false, 15));
        appCompatTextView3.setText(sb.toString());
        ViewExtensionsKt.onClick(itemView, new AuditItemClickListener(this, item));
    }

    public OverviewAuditAdapter(Context context, ArrayList<AuditDTOResponse> items, Function1<? super AuditDTOResponse, Unit> function1) {
        super(context, items);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onItemClick = (Function1<AuditDTOResponse, Unit>) function1;
    }
}
