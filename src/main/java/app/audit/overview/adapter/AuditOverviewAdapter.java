/*
 * Binds each overview row, a FormItem keyed by AuditOverviewItem with an Integer count, to an
 * icon, a title and a formatted quantity. Each bound row gets an ItemClickListener holding that
 * row's item, which passes the item's key to the onItemClick function given at construction.
 */
package app.audit.overview.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewContract;
import app.asset.enums.AuditOverviewItem;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class AuditOverviewAdapter extends BaseListAdapter {
    public final Function1<AuditOverviewItem, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_audit_overview;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        FormItem item = (FormItem) baseItem;
        View view = holder.itemView;
        // Icon and title are set only when both the item and its key exist; otherwise those views
        // are left untouched.
        if (item != null) {
            AuditOverviewItem kItem = (AuditOverviewItem) item.key;
            if (kItem != null) {
                ((AppCompatImageView) view.findViewById(R.id.ivIcon)).setImageResource(kItem.iconRes);
                AppCompatTextView tvContent = (AppCompatTextView) view.findViewById(R.id.tvContent);
                tvContent.setText(view.getContext().getString(kItem.titleRes));
            }
        }
        AppCompatTextView tvQuantity = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
        // The quantity is rewritten on every bind, with null passed when the item is missing.
        tvQuantity.setText(FormatUtils.formatNumber(item != null ? (Integer) item.value : null, null, 0, null, false, 15));
        // A new listener on each bind ties the click to the item being bound, not to the row
        // position.
        ViewContract.ViewExtensionsKt.onClick(view, new ItemClickListener(this, item));
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int type) {
        return new BaseViewHolder(view);
    }

    public AuditOverviewAdapter(Context ctx, ArrayList<FormItem<AuditOverviewItem, Integer>> items, Function1<? super AuditOverviewItem, Unit> onItemClick) {
        super(ctx, items);
        // The wildcard function type is narrowed by an unchecked cast; ItemClickListener invokes
        // it only with a key.
        this.onItemClick = (Function1<AuditOverviewItem, Unit>) onItemClick;
    }
}
