/*
 * Binds Asset items into item_employee_alloc_detail rows, showing the asset code, the asset name
 * and the formatted quantity. The divider vLine is hidden on the first row only. A null item
 * yields null texts. The constructor keeps a click function typed to take an Asset.
 */
package app.allocation.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.Asset;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailAdapter extends BaseListAdapter {

    /**
     * Listener received at construction, typed to take the Asset of a row.
     */
    public final Function1<Asset, Unit> onItemClick;

    public AssetDetailAdapter(Context context, ArrayList<BaseItem> items, Function1<? super Asset, Unit> listener, int flags) {
        super(context, items);
        this.onItemClick = (Function1<Asset, Unit>) listener;
    }

    /**
     * The cast requires each list entry to be an Asset or null.
     */
    @Override // app.base.adapters.BaseListAdapter
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int position) {
        CharSequence assetCode;
        Asset asset = (Asset) baseItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View itemView = baseViewHolder.itemView;
        // Position 0 sets vLine to INVISIBLE (4), which hides it but keeps its space in the
        // layout. Every other position sets it to VISIBLE (0). Both branches set a value, so a row
        // always matches its position.
        if (position == 0) {
            View vLine = itemView.findViewById(R.id.vLine);
            Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
            Intrinsics.checkParameterIsNotNull(vLine, "$this$invisible");
            vLine.setVisibility(4);
        } else {
            View vLine = itemView.findViewById(R.id.vLine);
            Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
            Intrinsics.checkParameterIsNotNull(vLine, "$this$visible");
            vLine.setVisibility(0);
        }
        TextView assetCodeView = (AppCompatTextView) itemView.findViewById(R.id.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(assetCodeView, "tvAssetCode");
        if (asset != null) {
            assetCode = asset.assetCode;
        } else {
            assetCode = null;
        }
        assetCodeView.setText(assetCode);
        TextView assetNameView = (AppCompatTextView) itemView.findViewById(R.id.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(assetNameView, "tvAssetName");
        assetNameView.setText(asset != null ? asset.assetName : null);
        TextView quantityView = (AppCompatTextView) itemView.findViewById(R.id.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(quantityView, "tvQuantity");
        // Uses the same formatNumber arguments as the suggestion adapter; a null asset passes a
        // null quantity.
        CharSequence formatNumber = FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15);
        quantityView.setText(formatNumber);
    }

    /**
     * Row layout; it must contain vLine, tvAssetCode, tvAssetName and tvQuantity.
     */
    @Override // app.base.adapters.BaseListAdapter
    public int getLayoutRes() {
        return R.layout.item_employee_alloc_detail;
    }

    /**
     * Returns a plain holder, and bindItem looks up the child views on each bind.
     */
    @Override // app.base.adapters.BaseListAdapter
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }
}
