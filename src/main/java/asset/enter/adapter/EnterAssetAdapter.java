/*
 * Binds entered asset codes into item_enter_asset_code rows, showing the code and name plus one of
 * two details. The showQuantity flag, fixed at construction, picks the mode for every row: either
 * counted-versus-expected quantity, or a status label with the plain expected quantity. In the
 * status mode, quantity-managed assets get an empty label. Each row's click is wired to an
 * ItemClickListener that hands the row's asset to onItemClick.
 */
package asset.enter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import allocation.process.Asset;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.asset.enums.AssetStatus;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class EnterAssetAdapter extends BaseListAdapter {
    /**
     * When true, every row shows actual/expected quantity and hides the status label. When false,
     * every row shows the status label and the expected quantity alone.
     */
    public final boolean showQuantity;
    /**
     * Receives the asset of a tapped row through ItemClickListener. If it is null, taps do
     * nothing.
     */
    public final Function1<Asset, Unit> onItemClick;

    public EnterAssetAdapter(Context context, ArrayList<Asset> arrayList, boolean showQuantity, Function1<? super Asset, Unit> onItemClick) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.showQuantity = showQuantity;
        this.onItemClick = (Function1<Asset, Unit>) onItemClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_enter_asset_code;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int i) {
        Asset asset = (Asset) baseItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        View vLine = view.findViewById(R.id.vLine);
        Intrinsics.checkExpressionValueIsNotNull(vLine, "vLine");
        // The divider line is hidden only on the first row. 4 is View.INVISIBLE, so the row keeps
        // the same height as the others.
        if (i == 0) {
            Intrinsics.checkParameterIsNotNull(vLine, "$this$invisible");
            vLine.setVisibility(4);
        } else {
            Intrinsics.checkParameterIsNotNull(vLine, "$this$visible");
            vLine.setVisibility(0);
        }
        TextView tvAssetCode = (AppCompatTextView) view.findViewById(R.id.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
        tvAssetCode.setText(asset != null ? asset.assetCode : null);

        TextView tvAssetName = (AppCompatTextView) view.findViewById(R.id.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
        tvAssetName.setText(asset != null ? asset.assetName : null);

        // Quantity mode: the status label is made invisible rather than gone, so it still reserves
        // its space.
        if (this.showQuantity) {
            AppCompatTextView tvState = (AppCompatTextView) view.findViewById(R.id.tvState);
            Intrinsics.checkExpressionValueIsNotNull(tvState, "tvState");
            Intrinsics.checkParameterIsNotNull(tvState, "$this$invisible");
            tvState.setVisibility(4);

            TextView tvQuantity = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
            StringBuilder sb = new StringBuilder();
            // The quantity reads as actual over expected, each formatted by
            // FormatUtils.formatNumber. For example, 2 counted of 5 expected gives the two
            // formatted numbers joined by '/'.
            sb.append(FormatUtils.formatNumber(asset != null ? asset.actualQuantity : null, null, 0, null, false, 15));
            sb.append('/');
            sb.append(FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15));
            tvQuantity.setText(sb.toString());
        } else {
            AppCompatTextView tvState = (AppCompatTextView) view.findViewById(R.id.tvState);
            Intrinsics.checkExpressionValueIsNotNull(tvState, "tvState");
            Intrinsics.checkParameterIsNotNull(tvState, "$this$visible");
            tvState.setVisibility(0);
            // Only assets whose isQuantityManaged() is not exactly TRUE get a status label; a null
            // asset also lands here.
            if (!Intrinsics.areEqual(asset != null ? asset.isQuantityManaged() : null, Boolean.TRUE)) {
                Intrinsics.checkParameterIsNotNull(view.getContext(), "$this$colorAt");
                // NOT_USE is shown in the primary color and every other status in gray. A null
                // asset or null status is not NOT_USE, so it is gray.
                if ((asset != null ? asset.getStatus() : null) == AssetStatus.NOT_USE) {
                    AppCompatTextView primaryStateView = (AppCompatTextView) view.findViewById(R.id.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(primaryStateView, "tvState");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    primaryStateView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    AppCompatTextView grayStateView = (AppCompatTextView) view.findViewById(R.id.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(grayStateView, "tvState");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    grayStateView.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                }
                // The label text comes from the status's labelRes. With no asset or no status, the
                // text is set to an empty string, so the view gets a text on every path.
                AssetStatus status;
                Integer labelRes = null;
                if (!(asset == null || (status = asset.getStatus()) == null)) {
                    labelRes = status.labelRes;
                }
                if (labelRes != null) {
                    TextView stateLabelView = (AppCompatTextView) view.findViewById(R.id.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(stateLabelView, "tvState");
                    stateLabelView.setText(view.getContext().getString(labelRes.intValue()));
                } else {
                    TextView emptyStateView = (AppCompatTextView) view.findViewById(R.id.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(emptyStateView, "tvState");
                    emptyStateView.setText("");
                }
            } else {
                // Quantity-managed assets show no status label in this mode.
                TextView emptyStateView = (AppCompatTextView) view.findViewById(R.id.tvState);
                Intrinsics.checkExpressionValueIsNotNull(emptyStateView, "tvState");
                emptyStateView.setText("");
            }

            AppCompatTextView tvQuantity = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
            // Only the expected quantity is shown here, formatted the same way as in quantity
            // mode.
            tvQuantity.setText(String.valueOf(FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15)));
        }
        // The whole row is clickable, and the listener captures this bind's position and asset.
        ViewExtensionsKt.onClick(view, new ItemClickListener(this, i, asset));
    }
}
