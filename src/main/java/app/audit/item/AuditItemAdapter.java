/*
 * Renders audit location rows in a list. createViewHolder styles each new row once from the
 * adapter's status, and bindItem fills that row with the item's name, quantity text and navigation
 * arrow, then attaches a click listener for the item. Clicks reach the caller only through
 * onItemClick, which AuditItemClickListener reads when the row is tapped. Colors and the status
 * icon are set at holder creation and never in bindItem, so changing status later leaves rows that
 * were already created styled for the old state.
 */
package app.audit.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.AuditDTOResponse;

import app.api.callback.ViewContract;
import app.asset.enums.AuditProcessingState;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.TagBackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuditItemAdapter extends BaseListAdapter {
    /**
     * Read only in createViewHolder, where it must be non-null because its iconRes is
     * dereferenced.
     */
    public AuditProcessingState status;
    /**
     * May be null, in which case taps are ignored.
     */
    public final Function1<AuditDTOResponse, Unit> onItemClick;

    @Override
    public int getLayoutRes() {
        return R.layout.item_audit;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        AuditDTOResponse baseItem = (AuditDTOResponse) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        // A null item or a null flag value gives null here, which the areEqual check treats as not
        // true, so only an explicit true shows the arrow.
        Boolean t = baseItem != null ? (Boolean) baseItem.isParentCache.getValue(AuditDTOResponse.properties[0]) : null;
        if (Intrinsics.areEqual(t, true)) {
            AppCompatImageView ivNavigate = view.findViewById(R.id.ivNavigate);
            Intrinsics.checkExpressionValueIsNotNull(ivNavigate, "ivNavigate");
            Intrinsics.checkParameterIsNotNull(ivNavigate, "$this$visible");
            ivNavigate.setVisibility(0);
        } else {
            AppCompatImageView ivNavigate = view.findViewById(R.id.ivNavigate);
            Intrinsics.checkExpressionValueIsNotNull(ivNavigate, "ivNavigate");
            Intrinsics.checkParameterIsNotNull(ivNavigate, "$this$invisible");
            // Invisible (4) hides the arrow but still reserves its space in the layout.
            ivNavigate.setVisibility(4);
        }

        AppCompatTextView tvName = view.findViewById(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
        tvName.setText(baseItem != null ? baseItem.locationName : null);
        AppCompatTextView tvStatus = view.findViewById(R.id.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
        StringBuilder sb = new StringBuilder();
        // The status text is the real quantity, a slash, then the quantity, each passed through
        // formatNumber; if they format as 3 and 10, the row reads 3/10. A null item passes null to
        // formatNumber for both.
        CharSequence formatNumber = FormatUtils.formatNumber(baseItem != null ? baseItem.quantityReal : null, null, 0, null, false, 15);
        sb.append(formatNumber);
        sb.append('/');
        CharSequence formatNumber2 = FormatUtils.formatNumber(baseItem != null ? baseItem.quantity : null, null, 0, null, false, 15);
        sb.append(formatNumber2);
        tvStatus.setText(sb.toString());

        // A new listener is made on every bind and captures this item, so a recycled row reports
        // the item it was last bound to.
        ViewContract.ViewExtensionsKt.onClick(view, new AuditItemClickListener(this, baseItem));
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        AppCompatTextView tvDate = view.findViewById(R.id.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(tvDate, "tvDate");
        Intrinsics.checkParameterIsNotNull(tvDate, "$this$invisible");
        // tvDate is hidden once per holder for every audit row, since bindItem never touches it.
        tvDate.setVisibility(4);
        // Only IN_AUDIT gets the primary text color and its tinted background; every other state
        // shares the gray style.
        if (status == AuditProcessingState.IN_AUDIT) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$colorAt");
            ((AppCompatTextView) view.findViewById(R.id.tvStatus)).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
            TagBackground statusBackground = view.findViewById(R.id.statusBackground);
            String statusBackgroundColor = "#1A2EBA19";
            statusBackground.setColor(Color.parseColor(statusBackgroundColor));
        } else {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$colorAt");
            ((AppCompatTextView) view.findViewById(R.id.tvStatus)).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.textGray));
            TagBackground statusBackground = view.findViewById(R.id.statusBackground);
            String statusBackgroundColor = "#EEF1F3";
            statusBackground.setColor(Color.parseColor(statusBackgroundColor));
        }
        ((AppCompatImageView) view.findViewById(R.id.ivStatus)).setImageResource(status.iconRes);
        return viewHolder;
    }

    public AuditItemAdapter(Context ctx, ArrayList<AuditDTOResponse> items, AuditProcessingState type, Function1<? super AuditDTOResponse, Unit> onClick) {
        super(ctx, items);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(type, "type");
        status = type;
        // onClick is stored without a null check, and items go to the base adapter unchanged.
        onItemClick = (Function1<AuditDTOResponse, Unit>) onClick;
    }

}
