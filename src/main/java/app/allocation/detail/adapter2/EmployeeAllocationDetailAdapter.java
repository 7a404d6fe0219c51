/*
 * Renders Asset rows in the item_employee_alloc_detail layout, one row per asset, showing code,
 * name and formatted quantity. The holder is a plain BaseViewHolder with no setup, so all per-row
 * state, including the separator above each row, is set in bindItem.
 */
package app.allocation.detail.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.Asset;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class EmployeeAllocationDetailAdapter extends BaseListAdapter {
    public final Function1<Asset, Unit> onItemClick;

    public EmployeeAllocationDetailAdapter(
            Context ctx, ArrayList items,
            Function1 onItemClick, int full
    ) {
        super(ctx, items);
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_employee_alloc_detail;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, BaseItem item, final int position) {
        final Asset asset = (Asset) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        // The separator line is hidden above the first row
        if (position == 0) {
            View vLine = itemView.findViewById(R.id.vLine);
            Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
            Intrinsics.checkParameterIsNotNull(vLine, "$this$invisible");
            // INVISIBLE (4) keeps the line's space so the first row lines up with the others;
            // every other position sets it visible again because holders are recycled across
            // positions.
            vLine.setVisibility(4);
        } else {
            View vLine2 = itemView.findViewById(R.id.vLine);
            Intrinsics.checkExpressionValueIsNotNull(vLine2, "vLine");
            Intrinsics.checkParameterIsNotNull(vLine2, "$this$visible");
            vLine2.setVisibility(View.VISIBLE);
        }
        TextView tvAssetCode = (AppCompatTextView) itemView.findViewById(R.id.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
        // A null item sets every text to null, which clears whatever a recycled row left in these
        // views.
        tvAssetCode.setText(asset == null ? null : asset.assetCode);
        TextView tvAssetName = (AppCompatTextView) itemView.findViewById(R.id.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
        tvAssetName.setText(asset == null ? null : asset.assetName);
        TextView tvQuantity = (AppCompatTextView) itemView.findViewById(R.id.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
        // The quantity goes through the same formatNumber call the suggestion adapter uses for its
        // counts.
        tvQuantity.setText(FormatUtils.formatNumber(asset == null ? null : asset.quantity, null, 0, null, false, 15));
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int full) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }
}
