/*
 * Binds audit scan rows, filling each Asset's code, name, quantity, condition, location and owner
 * into the item_scan_asset_audit layout. bindItem lays out the same row in one of two ways
 * depending on whether the asset is quantity-managed. One way is a breakdown of four condition
 * counts. The other is a single condition label with an edit icon, plus a location colored against
 * the audited location read from the static AuditActivity.locationData. The owner line is picked
 * from the asset's OwnerType ordinal, and four tappable parts of the row each get a
 * RowClickHandler holding this adapter, the asset and the holder, told apart by a first argument
 * from 0 to 3.
 */
package asset.audit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import allocation.process.Asset;
import app.asset.enums.AssetCondition;
import app.asset.enums.OwnerType;
import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;
import allocation.process.AuditDTOResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.RowClickHandler;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

/**
 * Every row uses a plain BaseViewHolder over one layout, and all per-row work happens in bindItem.
 */
public final class AuditAssetAdapter extends BaseListAdapter {
    /**
     * This callback takes an Asset. It is stored through an unchecked cast from the ? super Asset
     * type it is passed as.
     */
    public final Function1<Asset, Unit> onItemClick;
    /**
     * This callback takes an Asset, a Boolean and an Integer, and is stored the same way as
     * onItemClick.
     */
    public final Function3<Asset, Boolean, Integer, Unit> onStatusClick;

    /**
     * The context is null-checked after the superclass call. The list is passed straight to
     * BaseListAdapter.
     */
    public AuditAssetAdapter(Context context, ArrayList<Asset> arrayList, Function1<? super Asset, Unit> onItemClick, Function3<? super Asset, ? super Boolean, ? super Integer, Unit> onStatusClick) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.onItemClick = (Function1<Asset, Unit>) onItemClick;
        this.onStatusClick = (Function3<Asset, Boolean, Integer, Unit>) onStatusClick;
    }

    @Override // app.base.adapters.BaseListAdapter
    public int getLayoutRes() {
        // Every row uses this one layout, so each branch of bindItem must set the visibility of
        // every optional view itself.
        return R.layout.item_scan_asset_audit;
    }

    @Override // app.base.adapters.BaseListAdapter
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override // app.base.adapters.BaseListAdapter
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int i) {
        // The item is cast to Asset and may be null. A null asset falls into the single-item
        // branch and gets the no-owner text, with empty code, name, label and location.
        Asset asset = (Asset) baseItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        TextView tvAssetCode = (AppCompatTextView) view.findViewById(R.id.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
        tvAssetCode.setText(asset != null ? asset.assetCode : null);
        TextView tvAssetName = (AppCompatTextView) view.findViewById(R.id.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
        tvAssetName.setText(asset != null ? asset.assetName : null);
        // An asset counts as quantity-managed only when isQuantityManaged() is exactly TRUE; null
        // or false goes to the single-item branch. Inside this branch the asset is therefore
        // non-null, which is why its fields are read without guards.
        if (Intrinsics.areEqual(asset != null ? asset.isQuantityManaged() : null, Boolean.TRUE)) {
            TextView tvQuantity = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
            StringBuilder sb = new StringBuilder();
            // The shown count prefers actualQuantity and falls back to quantity, followed by 'x'.
            // For example, actualQuantity null with quantity 3 gives "3x", and actualQuantity 2
            // gives "2x" whatever quantity is.
            Integer count = asset.actualQuantity;
            if (count == null) {
                count = asset.quantity;
            }
            sb.append(count);
            sb.append('x');
            tvQuantity.setText(sb.toString());
            AppCompatTextView tvStatus = (AppCompatTextView) view.findViewById(R.id.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
            Intrinsics.checkParameterIsNotNull(tvStatus, "$this$gone");
            // 8 is View.GONE, so the single condition label takes no space in this mode.
            tvStatus.setVisibility(8);
            AppCompatImageView ivEdit = (AppCompatImageView) view.findViewById(R.id.ivEdit);
            Intrinsics.checkExpressionValueIsNotNull(ivEdit, "ivEdit");
            Intrinsics.checkParameterIsNotNull(ivEdit, "$this$invisible");
            // 4 is View.INVISIBLE, so the edit icon is hidden but still reserves its space,
            // keeping the row width the same as on single-item rows.
            ivEdit.setVisibility(4);
            LinearLayout lnStatus = (LinearLayout) view.findViewById(R.id.lnStatus);
            Intrinsics.checkExpressionValueIsNotNull(lnStatus, "lnStatus");
            Intrinsics.checkParameterIsNotNull(lnStatus, "$this$visible");
            // 0 is View.VISIBLE. lnStatus holds the per-condition counts set below.
            lnStatus.setVisibility(0);
            TextView tvAssetLocation = (AppCompatTextView) view.findViewById(R.id.tvAssetLocation);
            Intrinsics.checkExpressionValueIsNotNull(tvAssetLocation, "tvAssetLocation");
            tvAssetLocation.setText(asset.locationName);
            // In this branch the location is always gray; the red highlight applies only to
            // single-item rows.
            tvAssetLocation.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textGray));
            // Each of the four counts (not-use, normal, repair, sold) follows the same rule: null
            // counts as 0, and only a count above 0 shows its dot and its formatted number. Both
            // branches set visibility explicitly, so the result depends only on the current asset.
            // For example, notUseCount 0 with normalCount 4 hides the not-use pair and shows the
            // normal pair with 4.
            Integer notUseCount = asset.notUseCount;
            if ((notUseCount != null ? notUseCount.intValue() : 0) > 0) {
                View vCircleNotUse = view.findViewById(R.id.vCircleNotUse);
                Intrinsics.checkExpressionValueIsNotNull(vCircleNotUse, "vCircleNotUse");
                Intrinsics.checkParameterIsNotNull(vCircleNotUse, "$this$visible");
                vCircleNotUse.setVisibility(0);
                AppCompatTextView tvStatusNotUse = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNotUse, "tvStatusNotUse");
                Intrinsics.checkParameterIsNotNull(tvStatusNotUse, "$this$visible");
                tvStatusNotUse.setVisibility(0);
                TextView tvStatusNotUseText = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNotUseText, "tvStatusNotUse");
                tvStatusNotUseText.setText(FormatUtils.formatNumber(asset.notUseCount, null, 0, null, false, 15));
            } else {
                View vCircleNotUse = view.findViewById(R.id.vCircleNotUse);
                Intrinsics.checkExpressionValueIsNotNull(vCircleNotUse, "vCircleNotUse");
                Intrinsics.checkParameterIsNotNull(vCircleNotUse, "$this$gone");
                vCircleNotUse.setVisibility(8);
                AppCompatTextView tvStatusNotUse = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNotUse, "tvStatusNotUse");
                Intrinsics.checkParameterIsNotNull(tvStatusNotUse, "$this$gone");
                tvStatusNotUse.setVisibility(8);
            }
            // The normal-condition count follows the same show-above-zero rule.
            Integer normalCount = asset.normalCount;
            if ((normalCount != null ? normalCount.intValue() : 0) > 0) {
                View vCircleNormal = view.findViewById(R.id.vCircleNormal);
                Intrinsics.checkExpressionValueIsNotNull(vCircleNormal, "vCircleNormal");
                Intrinsics.checkParameterIsNotNull(vCircleNormal, "$this$visible");
                vCircleNormal.setVisibility(0);
                AppCompatTextView tvStatusNormal = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNormal, "tvStatusNormal");
                Intrinsics.checkParameterIsNotNull(tvStatusNormal, "$this$visible");
                tvStatusNormal.setVisibility(0);
                TextView tvStatusNormalText = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNormalText, "tvStatusNormal");
                tvStatusNormalText.setText(FormatUtils.formatNumber(asset.normalCount, null, 0, null, false, 15));
            } else {
                View vCircleNormal = view.findViewById(R.id.vCircleNormal);
                Intrinsics.checkExpressionValueIsNotNull(vCircleNormal, "vCircleNormal");
                Intrinsics.checkParameterIsNotNull(vCircleNormal, "$this$gone");
                vCircleNormal.setVisibility(8);
                AppCompatTextView tvStatusNormal = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusNormal, "tvStatusNormal");
                Intrinsics.checkParameterIsNotNull(tvStatusNormal, "$this$gone");
                tvStatusNormal.setVisibility(8);
            }
            // The repair count follows the same show-above-zero rule.
            Integer repairCount = asset.repairCount;
            if ((repairCount != null ? repairCount.intValue() : 0) > 0) {
                View vCircleRepair = view.findViewById(R.id.vCircleRepair);
                Intrinsics.checkExpressionValueIsNotNull(vCircleRepair, "vCircleRepair");
                Intrinsics.checkParameterIsNotNull(vCircleRepair, "$this$visible");
                vCircleRepair.setVisibility(0);
                AppCompatTextView tvStatusRepair = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusRepair, "tvStatusRepair");
                Intrinsics.checkParameterIsNotNull(tvStatusRepair, "$this$visible");
                tvStatusRepair.setVisibility(0);
                TextView tvStatusRepairText = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusRepairText, "tvStatusRepair");
                tvStatusRepairText.setText(FormatUtils.formatNumber(asset.repairCount, null, 0, null, false, 15));
            } else {
                View vCircleRepair = view.findViewById(R.id.vCircleRepair);
                Intrinsics.checkExpressionValueIsNotNull(vCircleRepair, "vCircleRepair");
                Intrinsics.checkParameterIsNotNull(vCircleRepair, "$this$gone");
                vCircleRepair.setVisibility(8);
                AppCompatTextView tvStatusRepair = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusRepair, "tvStatusRepair");
                Intrinsics.checkParameterIsNotNull(tvStatusRepair, "$this$gone");
                tvStatusRepair.setVisibility(8);
            }
            // The sold count follows the same show-above-zero rule.
            Integer soldCount = asset.soldCount;
            if ((soldCount != null ? soldCount.intValue() : 0) > 0) {
                View vCircleSold = view.findViewById(R.id.vCircleSold);
                Intrinsics.checkExpressionValueIsNotNull(vCircleSold, "vCircleSold");
                Intrinsics.checkParameterIsNotNull(vCircleSold, "$this$visible");
                vCircleSold.setVisibility(0);
                AppCompatTextView tvStatusSold = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusSold, "tvStatusSold");
                Intrinsics.checkParameterIsNotNull(tvStatusSold, "$this$visible");
                tvStatusSold.setVisibility(0);
                TextView tvStatusSoldText = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusSoldText, "tvStatusSold");
                tvStatusSoldText.setText(FormatUtils.formatNumber(asset.soldCount, null, 0, null, false, 15));
            } else {
                View vCircleSold = view.findViewById(R.id.vCircleSold);
                Intrinsics.checkExpressionValueIsNotNull(vCircleSold, "vCircleSold");
                Intrinsics.checkParameterIsNotNull(vCircleSold, "$this$gone");
                vCircleSold.setVisibility(8);
                AppCompatTextView tvStatusSold = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
                Intrinsics.checkExpressionValueIsNotNull(tvStatusSold, "tvStatusSold");
                Intrinsics.checkParameterIsNotNull(tvStatusSold, "$this$gone");
                tvStatusSold.setVisibility(8);
            }
        } else {
            // Single-item rows always show a quantity of 1x.
            TextView tvQuantity = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
            tvQuantity.setText("1x");
            TextView tvStatus = (AppCompatTextView) view.findViewById(R.id.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
            Intrinsics.checkParameterIsNotNull(tvStatus, "$this$visible");
            tvStatus.setVisibility(0);
            TextView tvStatusText = (AppCompatTextView) view.findViewById(R.id.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull(tvStatusText, "tvStatus");
            // The label is the string resource of the asset's AssetCondition. With no asset or no
            // condition, the text is set to null.
            AssetCondition condition;
            String statusText;
            if (asset != null && (condition = asset.getCondition()) != null) {
                statusText = view.getContext().getString(condition.labelRes);
            } else {
                statusText = null;
            }
            tvStatusText.setText(statusText);
            AppCompatImageView ivEdit = (AppCompatImageView) view.findViewById(R.id.ivEdit);
            Intrinsics.checkExpressionValueIsNotNull(ivEdit, "ivEdit");
            Intrinsics.checkParameterIsNotNull(ivEdit, "$this$visible");
            // The edit icon is shown and the breakdown hidden, the reverse of the quantity-managed
            // branch.
            ivEdit.setVisibility(0);
            LinearLayout lnStatus = (LinearLayout) view.findViewById(R.id.lnStatus);
            Intrinsics.checkExpressionValueIsNotNull(lnStatus, "lnStatus");
            Intrinsics.checkParameterIsNotNull(lnStatus, "$this$gone");
            lnStatus.setVisibility(8);
            TextView tvAssetLocation = (AppCompatTextView) view.findViewById(R.id.tvAssetLocation);
            Intrinsics.checkExpressionValueIsNotNull(tvAssetLocation, "tvAssetLocation");
            tvAssetLocation.setText(asset != null ? asset.locationName : null);
            // When locationData is null, the audited id is taken as null. In that case any asset
            // with a locationId is colored red and one without is gray. For example, an asset at
            // location 5 during an audit of location 7 is red, while 7 against 7 is gray.
            Integer locationId = asset != null ? asset.locationId : null;
            AuditDTOResponse auditDTOResponse = AuditActivity.locationData;
            // Assets found outside the audited location are highlighted
            if (!Intrinsics.areEqual(locationId, auditDTOResponse != null ? auditDTOResponse.locationId : null)) {
                AppCompatTextView redLocationView = (AppCompatTextView) view.findViewById(R.id.tvAssetLocation);
                Intrinsics.checkExpressionValueIsNotNull(redLocationView, "tvAssetLocation");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                redLocationView.setTextColor(ContextCompat.getColor(context, R.color.textRed2));
            } else {
                AppCompatTextView grayLocationView = (AppCompatTextView) view.findViewById(R.id.tvAssetLocation);
                Intrinsics.checkExpressionValueIsNotNull(grayLocationView, "tvAssetLocation");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                grayLocationView.setTextColor(ContextCompat.getColor(context, R.color.textGray));
            }
        }
        // The owner line depends on OwnerType. With no asset or no owner type, it falls back to
        // the non_object_usage text.
        OwnerType ownerType;
        if (asset != null) {
            ownerType = asset.getOwnerType();
        } else {
            ownerType = null;
        }
        if (ownerType != null) {
            // The branching is by ordinal, so reordering the OwnerType constants changes which
            // name is shown. Ordinal 0 shows employeeName and ordinal 1 shows departmentName, each
            // falling back to objectUsageName when null; any other ordinal shows the
            // non_object_usage text.
            int ordinal = ownerType.ordinal();
            if (ordinal == 0) {
                TextView tvAssetEmployee = (AppCompatTextView) view.findViewById(R.id.tvAssetEmployee);
                Intrinsics.checkExpressionValueIsNotNull(tvAssetEmployee, "tvAssetEmployee");
                tvAssetEmployee.setText(asset.employeeName != null ? asset.employeeName : asset.objectUsageName);
            } else if (ordinal != 1) {
                TextView tvAssetEmployee = (AppCompatTextView) view.findViewById(R.id.tvAssetEmployee);
                Intrinsics.checkExpressionValueIsNotNull(tvAssetEmployee, "tvAssetEmployee");
                tvAssetEmployee.setText(view.getContext().getString(R.string.non_object_usage));
            } else {
                TextView tvAssetEmployee = (AppCompatTextView) view.findViewById(R.id.tvAssetEmployee);
                Intrinsics.checkExpressionValueIsNotNull(tvAssetEmployee, "tvAssetEmployee");
                tvAssetEmployee.setText(asset.departmentName != null ? asset.departmentName : asset.objectUsageName);
            }
        } else {
            TextView tvAssetEmployee = (AppCompatTextView) view.findViewById(R.id.tvAssetEmployee);
            Intrinsics.checkExpressionValueIsNotNull(tvAssetEmployee, "tvAssetEmployee");
            tvAssetEmployee.setText(view.getContext().getString(R.string.non_object_usage));
        }
        // The click handlers are created on every bind, so each captures this bind's asset and
        // holder. The first RowClickHandler argument tells the four targets apart; 0 is the close
        // icon.
        AppCompatImageView ivClose = (AppCompatImageView) view.findViewById(R.id.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(ivClose, "ivClose");
        ViewContract.ViewExtensionsKt.onClick(ivClose, new RowClickHandler(0, this, asset, baseViewHolder));
        AppCompatImageView ivEditClick = (AppCompatImageView) view.findViewById(R.id.ivEdit);
        Intrinsics.checkExpressionValueIsNotNull(ivEditClick, "ivEdit");
        // 1 marks the edit icon, which is visible only on single-item rows.
        ViewContract.ViewExtensionsKt.onClick(ivEditClick, new RowClickHandler(1, this, asset, baseViewHolder));
        AppCompatTextView tvStatusClick = (AppCompatTextView) view.findViewById(R.id.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(tvStatusClick, "tvStatus");
        // 2 marks the single condition label. It is gone on quantity-managed rows, so it takes
        // taps only on single-item rows.
        ViewContract.ViewExtensionsKt.onClick(tvStatusClick, new RowClickHandler(2, this, asset, baseViewHolder));
        LinearLayout lnStatusClick = (LinearLayout) view.findViewById(R.id.lnStatus);
        Intrinsics.checkExpressionValueIsNotNull(lnStatusClick, "lnStatus");
        // 3 marks the count breakdown, which is visible only on quantity-managed rows.
        ViewContract.ViewExtensionsKt.onClick(lnStatusClick, new RowClickHandler(3, this, asset, baseViewHolder));
    }
}
