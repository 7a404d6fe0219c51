/*
 * Shows a list of Asset items as rows with code, name and formatted quantity, using the base list
 * adapter's layout-and-bind cycle. The base class inflates the layout from getLayoutRes, wraps
 * each row in a plain BaseViewHolder from createViewHolder, and calls bindItem for each position
 * with the item from the list given to the constructor. The click callback supplied at
 * construction is kept in onItemClick.
 */
package app.asset.allocation.confirm;

import android.content.Context;
import android.view.View;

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

public final class SelectedAssetConfirmAdapter extends BaseListAdapter {
    /**
     * Callback taking an Asset, stored as given; the constructor narrows it from the wildcard type
     * with an unchecked cast.
     */
    public final Function1<Asset, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_asset_selected_confirm;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // The cast assumes every item in this adapter's list is an Asset, and any other BaseItem
        // throws ClassCastException. A null item is tolerated: each field below falls back to
        // null, so code and name show no text.
        Asset asset = (Asset) baseItem;
        View view = baseViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvAssetCode");
        appCompatTextView.setText(asset != null ? asset.assetCode : null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvAssetName");
        appCompatTextView2.setText(asset != null ? asset.assetName : null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvQuantity");
        // AllocationDetailFragment formats its total with the same arguments, so row quantities
        // and the total share one number format.
        appCompatTextView3.setText(FormatUtils.formatNumber(asset != null ? asset.quantity : null, (String) null, 0, (String) null, false, 15));
    }

    @SuppressWarnings("unchecked")
    public SelectedAssetConfirmAdapter(Context context, ArrayList<Asset> arrayList, Function1<? super Asset, Unit> onItemClick) {
        // The list becomes the base adapter's items; Java requires the super call first, so the
        // context check can only run after it.
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.onItemClick = (Function1<Asset, Unit>) onItemClick;
    }
}
