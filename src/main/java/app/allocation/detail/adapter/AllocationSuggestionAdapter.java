package app.allocation.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.RequestAllocationDetailResponse;
import app.asset.enums.QuotaStatus;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;

/**
 * Row for one suggested allocation. Pending rows also show the name, the allocated quantity and
 * the quota details, and the quota block further depends on quotaVisible.
 */
public final class AllocationSuggestionAdapter extends BaseListAdapter {

    /**
     * Read on every bind, so rows bound earlier keep the old state until they are bound again.
     */
    public boolean quotaVisible;

    public final l<RequestAllocationDetailResponse, k> onSuggestionClick;

    public AllocationSuggestionAdapter(Context context, ArrayList<BaseItem> items, l listener, int flags) {
        super(context, null);
        int defaultMask = flags & 4;
        this.onSuggestionClick = null;
    }

    @Override // app.base.adapters.BaseListAdapter
    public void bind(BaseViewHolder baseViewHolder, BaseItem baseItem, int position) {
        CharSequence typeName;
        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) baseItem;
        h.f(baseViewHolder, "holder");
        View itemView = baseViewHolder.containerView;
        boolean descriptionEmpty = true;
        // Only a non-null pending item shows the name, the allocated quantity and the quota
        // description. Any other item hides all three with GONE (8), so they take no space.
        if (requestAllocationDetailResponse != null && requestAllocationDetailResponse.isPending) {
            QuotaStatus quotaStatus = (QuotaStatus) requestAllocationDetailResponse.normTypeEnum.getValue(RequestAllocationDetailResponse.properties[0]);
            // When no quota status is found, the description text is left as it was.
            if (quotaStatus != null) {
                TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                h.b(quotaDescriptionView, "tvQuotaDescription");
                quotaDescriptionView.setText(itemView.getContext().getString(quotaStatus.labelRes));
            }
            TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            h.b(nameView, "tvName");
            nameView.setText(requestAllocationDetailResponse.assetName);
            CharSequence formatNumber = FormatUtils.formatNumber(requestAllocationDetailResponse.allocationQuantity, null, 0, null, false, 15);
            TextView allocatedView = (AppCompatTextView) itemView.findViewById(R.id.tvAllocated);
            h.b(allocatedView, "tvAllocated");
            allocatedView.setText(formatNumber);
            TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
            h.b(quotaDescriptionView, "tvQuotaDescription");
            h.f(quotaDescriptionView, "$this$visible");
            quotaDescriptionView.setVisibility(0);
            TextView shownNameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            h.b(shownNameView, "tvName");
            h.f(shownNameView, "$this$visible");
            shownNameView.setVisibility(0);
            LinearLayout allocatedLayout = (LinearLayout) itemView.findViewById(R.id.lnAllocated);
            h.b(allocatedLayout, "lnAllocated");
            h.f(allocatedLayout, "$this$visible");
            allocatedLayout.setVisibility(0);
            // The quota row and its description follow quotaVisible. The description was made
            // VISIBLE above and may be switched to GONE here, so this check must stay after that
            // step.
            if (this.quotaVisible) {
                LinearLayout quotaLayout = (LinearLayout) itemView.findViewById(R.id.lnQuota);
                h.b(quotaLayout, "lnQuota");
                h.f(quotaLayout, "$this$visible");
                quotaLayout.setVisibility(0);
                TextView quotaDescription = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                h.b(quotaDescription, "tvQuotaDescription");
                h.f(quotaDescription, "$this$visible");
                quotaDescription.setVisibility(0);
            } else {
                LinearLayout quotaLayout = (LinearLayout) itemView.findViewById(R.id.lnQuota);
                h.b(quotaLayout, "lnQuota");
                h.f(quotaLayout, "$this$gone");
                quotaLayout.setVisibility(8);
                TextView quotaDescription = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                h.b(quotaDescription, "tvQuotaDescription");
                h.f(quotaDescription, "$this$gone");
                quotaDescription.setVisibility(8);
            }
        } else {
            TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
            h.b(quotaDescriptionView, "tvQuotaDescription");
            h.f(quotaDescriptionView, "$this$gone");
            quotaDescriptionView.setVisibility(8);
            TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            h.b(nameView, "tvName");
            h.f(nameView, "$this$gone");
            nameView.setVisibility(8);
            LinearLayout allocatedLayout = (LinearLayout) itemView.findViewById(R.id.lnAllocated);
            h.b(allocatedLayout, "lnAllocated");
            h.f(allocatedLayout, "$this$gone");
            allocatedLayout.setVisibility(8);
        }
        // Type name, suggested quantity and quota quantity are set for every row, pending or not.
        // A null item gives null input to each.
        TextView typeNameView = (AppCompatTextView) itemView.findViewById(R.id.tvTypeName);
        h.b(typeNameView, "tvTypeName");
        if (requestAllocationDetailResponse != null) {
            typeName = requestAllocationDetailResponse.assetTypeName;
        } else {
            typeName = null;
        }
        typeNameView.setText(typeName);
        TextView suggestionView = (AppCompatTextView) itemView.findViewById(R.id.tvSuggestion);
        h.b(suggestionView, "tvSuggestion");
        CharSequence suggestionText = FormatUtils.formatNumber(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.quantity : null, null, 0, null, false, 15);
        suggestionView.setText(suggestionText);
        TextView quotaView = (AppCompatTextView) itemView.findViewById(R.id.tvQuota);
        h.b(quotaView, "tvQuota");
        CharSequence quotaText = FormatUtils.formatNumber(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.normQuantity : null, null, 0, null, false, 15);
        quotaView.setText(quotaText);
        // A description counts as empty when it is null or has length 0. In that case the view is
        // hidden and binding ends here.
        String str = requestAllocationDetailResponse != null ? requestAllocationDetailResponse.description : null;
        if (str != null && str.length() != 0) {
            descriptionEmpty = false;
        }
        if (descriptionEmpty) {
            TextView descriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
            h.b(descriptionView, "tvDescription");
            h.f(descriptionView, "$this$gone");
            descriptionView.setVisibility(8);
            return;
        }
        // Otherwise the text is set and the view is made VISIBLE again, because a reused row may
        // have been hidden by an earlier bind.
        int descriptionId = R.id.tvDescription;
        TextView descriptionView = (AppCompatTextView) itemView.findViewById(descriptionId);
        h.b(descriptionView, "tvDescription");
        descriptionView.setText(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.description : null);
        TextView shownDescriptionView = (AppCompatTextView) itemView.findViewById(descriptionId);
        h.b(shownDescriptionView, "tvDescription");
        h.f(shownDescriptionView, "$this$visible");
        shownDescriptionView.setVisibility(0);
    }

    @Override // app.base.adapters.BaseListAdapter
    public int getLayoutRes() {
        return R.layout.item_alloc_suggestion;
    }

    @Override // app.base.adapters.BaseListAdapter
    public BaseViewHolder createViewHolder(View view, int viewType) {
        h.f(view, "view");
        return new BaseViewHolder(view);
    }
}
