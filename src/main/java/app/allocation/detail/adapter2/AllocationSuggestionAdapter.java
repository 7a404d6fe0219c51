/*
 * Renders RequestAllocationDetailResponse rows in a list built on item_alloc_suggestion.
 * createViewHolder runs once per holder and hides the quota, quota description and allocated
 * sections, while bindItem runs for each position and fills the asset name, type name, suggested
 * quantity, quota and description. Every view whose visibility bindItem changes is set both ways
 * on each bind, so a recycled holder does not keep the shown or hidden state of the row it
 * displayed before.
 */
package app.allocation.detail.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.RequestAllocationDetailResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class AllocationSuggestionAdapter extends BaseListAdapter {
    public final Function1<RequestAllocationDetailResponse, Unit> onItemClick;

    public AllocationSuggestionAdapter(
            Context ctx, ArrayList items,
            Function1 onItemClick, int full
    ) {
        super(ctx, items);
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_alloc_suggestion;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, BaseItem item, final int position) {
        // The cast admits null, and each later read checks for it, so a null item clears the texts
        // instead of throwing; the holder check right after fails fast with an exception when
        // holder is null.
        final RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final View itemView = holder.itemView;
        // Only pending entries show the asset name; for any other entry, or a null item, the name
        // view is set to GONE (8) so it takes no layout space.
        if (requestAllocationDetailResponse != null &&
                requestAllocationDetailResponse.isPending
        ) {
            TextView tvName = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            tvName.setText(requestAllocationDetailResponse.assetName);
            AppCompatTextView tvName2 = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName2, "tvName");
            tvName2.setVisibility(View.VISIBLE);
        } else {
            AppCompatTextView tvName3 = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName3, "tvName");
            tvName3.setVisibility(8);
        }
        TextView tvTypeName = (AppCompatTextView) itemView.findViewById(R.id.tvTypeName);
        Intrinsics.checkExpressionValueIsNotNull(tvTypeName, "tvTypeName");
        tvTypeName.setText(requestAllocationDetailResponse == null ? null : requestAllocationDetailResponse.assetTypeName);
        TextView tvSuggestion = (AppCompatTextView) itemView.findViewById(R.id.tvSuggestion);
        Intrinsics.checkExpressionValueIsNotNull(tvSuggestion, "tvSuggestion");
        // The suggested count comes from quantity and the quota below from normQuantity; both go
        // through the same formatNumber call.
        tvSuggestion.setText(
                FormatUtils.formatNumber(requestAllocationDetailResponse == null ? null : requestAllocationDetailResponse.quantity, null, 0, null, false, 15));
        TextView tvQuota = (AppCompatTextView) itemView.findViewById(R.id.tvQuota);
        Intrinsics.checkExpressionValueIsNotNull(tvQuota, "tvQuota");
        tvQuota.setText(
                FormatUtils.formatNumber(requestAllocationDetailResponse == null ? null : requestAllocationDetailResponse.normQuantity, null, 0, null, false, 15));
        String description;
        if (requestAllocationDetailResponse != null) {
            description = requestAllocationDetailResponse.description;
        } else {
            description = null;
        }
        // An empty or missing description hides the description view and ends the bind early; it
        // is the last step, so returning skips nothing else. Example: "" hides the view, "Spare
        // unit" sets that text and makes the view visible.
        if (description == null || description.length() == 0) {
            AppCompatTextView tvDescription = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
            tvDescription.setVisibility(8);
            return;
        }
        TextView tvDescription2 = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription2, "tvDescription");
        tvDescription2.setText(requestAllocationDetailResponse == null ? null : requestAllocationDetailResponse.description);
        AppCompatTextView tvDescription3 = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription3, "tvDescription");
        tvDescription3.setVisibility(View.VISIBLE);
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int full) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // These three sections are hidden once when the holder is created and bindItem never shows
        // them again, so no row of this adapter displays quota or allocated details.
        BaseViewHolder holder = new BaseViewHolder(view);
        LinearLayout lnQuota = (LinearLayout) view.findViewById(R.id.lnQuota);
        Intrinsics.checkExpressionValueIsNotNull(lnQuota, "view.lnQuota");
        Intrinsics.checkParameterIsNotNull(lnQuota, "$this$gone");
        lnQuota.setVisibility(8);
        AppCompatTextView tvQuotaDescription = (AppCompatTextView) view.findViewById(R.id.tvQuotaDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvQuotaDescription, "view.tvQuotaDescription");
        Intrinsics.checkParameterIsNotNull(tvQuotaDescription, "$this$gone");
        tvQuotaDescription.setVisibility(8);
        LinearLayout lnAllocated = (LinearLayout) view.findViewById(R.id.lnAllocated);
        Intrinsics.checkExpressionValueIsNotNull(lnAllocated, "view.lnAllocated");
        Intrinsics.checkParameterIsNotNull(lnAllocated, "$this$gone");
        lnAllocated.setVisibility(8);
        return holder;
    }
}
