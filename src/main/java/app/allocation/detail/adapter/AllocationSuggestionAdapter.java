/*
 * Fills each row of an allocation-suggestion list from a RequestAllocationDetailResponse. bindItem
 * first branches on the item's isPending flag: pending rows show the asset name, the quota label
 * and the allocated count, and the quotaVisible field then decides whether the quota block
 * appears. Other rows, including null items, hide those three views. Every row then gets its type
 * name, suggested quantity and quota quantity, and the description view appears only for a
 * non-empty description. createViewHolder returns a plain holder because every view is looked up
 * from itemView at bind time.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AllocationSuggestionAdapter extends BaseListAdapter {

    /**
     * Read on each bind of a pending row; when false, lnQuota and tvQuotaDescription end up GONE.
     * A change shows only on rows bound after it.
     */
    public boolean quotaVisible;

    /**
     * Callback received at construction, typed to take the response item of a row.
     */
    public final Function1<RequestAllocationDetailResponse, Unit> onSuggestionClick;

    /**
     * Passes the context and the item list to BaseListAdapter and keeps the listener.
     */
    public AllocationSuggestionAdapter(Context context, ArrayList<BaseItem> items, Function1 listener, int flags) {
        super(context, items);
        this.onSuggestionClick = listener;
    }

    /**
     * The cast runs before any check, so every list entry must be a
     * RequestAllocationDetailResponse or null. A null entry takes the non-pending path and gets
     * null texts. Visibility values are the View constants 0 (VISIBLE) and 8 (GONE).
     */
    @Override // app.base.adapters.BaseListAdapter
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int position) {
        CharSequence typeName;
        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) baseItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View itemView = baseViewHolder.itemView;
        // Starts true and is cleared only for a non-null, non-empty description, so a null item
        // and a null or empty description both hide tvDescription.
        boolean descriptionEmpty = true;
        if (requestAllocationDetailResponse != null && requestAllocationDetailResponse.isPending) {
            // Reads the Kotlin delegated enum property of the response. When it is null, the
            // description text is not set here.
            QuotaStatus quotaStatus = (QuotaStatus) requestAllocationDetailResponse.normTypeEnumDelegate.getValue(RequestAllocationDetailResponse.delegatedProperties[0]);
            if (quotaStatus != null) {
                TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                Intrinsics.checkExpressionValueIsNotNull(quotaDescriptionView, "tvQuotaDescription");
                // Turns the enum's string resource id into text through the row view's own
                // context.
                quotaDescriptionView.setText(itemView.getContext().getString(quotaStatus.labelRes));
            }
            TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
            nameView.setText(requestAllocationDetailResponse.assetName);
            CharSequence formatNumber = FormatUtils.formatNumber(requestAllocationDetailResponse.allocationQuantity, null, 0, null, false, 15);
            TextView allocatedView = (AppCompatTextView) itemView.findViewById(R.id.tvAllocated);
            Intrinsics.checkExpressionValueIsNotNull(allocatedView, "tvAllocated");
            allocatedView.setText(formatNumber);
            // Made visible here and set again by the quotaVisible check below. That check runs
            // later, so with quotaVisible false the description still ends up hidden.
            TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
            Intrinsics.checkExpressionValueIsNotNull(quotaDescriptionView, "tvQuotaDescription");
            Intrinsics.checkParameterIsNotNull(quotaDescriptionView, "$this$visible");
            quotaDescriptionView.setVisibility(0);
            TextView shownNameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(shownNameView, "tvName");
            Intrinsics.checkParameterIsNotNull(shownNameView, "$this$visible");
            shownNameView.setVisibility(0);
            LinearLayout allocatedLayout = (LinearLayout) itemView.findViewById(R.id.lnAllocated);
            Intrinsics.checkExpressionValueIsNotNull(allocatedLayout, "lnAllocated");
            Intrinsics.checkParameterIsNotNull(allocatedLayout, "$this$visible");
            allocatedLayout.setVisibility(0);
            // Both branches set lnQuota and tvQuotaDescription explicitly, so a row always shows
            // the state that matches the current flag, whatever it showed before.
            if (this.quotaVisible) {
                LinearLayout quotaLayout = (LinearLayout) itemView.findViewById(R.id.lnQuota);
                Intrinsics.checkExpressionValueIsNotNull(quotaLayout, "lnQuota");
                Intrinsics.checkParameterIsNotNull(quotaLayout, "$this$visible");
                quotaLayout.setVisibility(0);
                TextView quotaDescription = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                Intrinsics.checkExpressionValueIsNotNull(quotaDescription, "tvQuotaDescription");
                Intrinsics.checkParameterIsNotNull(quotaDescription, "$this$visible");
                quotaDescription.setVisibility(0);
            } else {
                LinearLayout quotaLayout = (LinearLayout) itemView.findViewById(R.id.lnQuota);
                Intrinsics.checkExpressionValueIsNotNull(quotaLayout, "lnQuota");
                Intrinsics.checkParameterIsNotNull(quotaLayout, "$this$gone");
                quotaLayout.setVisibility(8);
                TextView quotaDescription = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
                Intrinsics.checkExpressionValueIsNotNull(quotaDescription, "tvQuotaDescription");
                Intrinsics.checkParameterIsNotNull(quotaDescription, "$this$gone");
                quotaDescription.setVisibility(8);
            }
        } else {
            // Covers non-pending and null items: name, allocated block and quota description are
            // hidden. lnQuota is not touched in this branch and keeps the visibility it already
            // had.
            TextView quotaDescriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvQuotaDescription);
            Intrinsics.checkExpressionValueIsNotNull(quotaDescriptionView, "tvQuotaDescription");
            Intrinsics.checkParameterIsNotNull(quotaDescriptionView, "$this$gone");
            quotaDescriptionView.setVisibility(8);
            TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
            Intrinsics.checkParameterIsNotNull(nameView, "$this$gone");
            nameView.setVisibility(8);
            LinearLayout allocatedLayout = (LinearLayout) itemView.findViewById(R.id.lnAllocated);
            Intrinsics.checkExpressionValueIsNotNull(allocatedLayout, "lnAllocated");
            Intrinsics.checkParameterIsNotNull(allocatedLayout, "$this$gone");
            allocatedLayout.setVisibility(8);
        }
        // This part runs for every item. For a null item the type name is null and formatNumber
        // receives null quantities.
        TextView typeNameView = (AppCompatTextView) itemView.findViewById(R.id.tvTypeName);
        Intrinsics.checkExpressionValueIsNotNull(typeNameView, "tvTypeName");
        if (requestAllocationDetailResponse != null) {
            typeName = requestAllocationDetailResponse.assetTypeName;
        } else {
            typeName = null;
        }
        typeNameView.setText(typeName);
        TextView suggestionView = (AppCompatTextView) itemView.findViewById(R.id.tvSuggestion);
        Intrinsics.checkExpressionValueIsNotNull(suggestionView, "tvSuggestion");
        // quantity fills tvSuggestion and normQuantity fills tvQuota, both formatted with the same
        // arguments as the allocated count.
        CharSequence suggestionText = FormatUtils.formatNumber(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.quantity : null, null, 0, null, false, 15);
        suggestionView.setText(suggestionText);
        TextView quotaView = (AppCompatTextView) itemView.findViewById(R.id.tvQuota);
        Intrinsics.checkExpressionValueIsNotNull(quotaView, "tvQuota");
        CharSequence quotaText = FormatUtils.formatNumber(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.normQuantity : null, null, 0, null, false, 15);
        quotaView.setText(quotaText);
        String str = requestAllocationDetailResponse != null ? requestAllocationDetailResponse.description : null;
        if (str != null && str.length() != 0) {
            descriptionEmpty = false;
        }
        // Example: a null or "" description leaves descriptionEmpty true, hides tvDescription and
        // returns early. A description of "Spare key" falls through, sets the text and makes the
        // view VISIBLE.
        if (descriptionEmpty) {
            TextView descriptionView = (AppCompatTextView) itemView.findViewById(R.id.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tvDescription");
            Intrinsics.checkParameterIsNotNull(descriptionView, "$this$gone");
            descriptionView.setVisibility(8);
            return;
        }
        // The text is set before the view is made visible, and the same id is looked up twice.
        int descriptionId = R.id.tvDescription;
        TextView descriptionView = (AppCompatTextView) itemView.findViewById(descriptionId);
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tvDescription");
        descriptionView.setText(requestAllocationDetailResponse != null ? requestAllocationDetailResponse.description : null);
        TextView shownDescriptionView = (AppCompatTextView) itemView.findViewById(descriptionId);
        Intrinsics.checkExpressionValueIsNotNull(shownDescriptionView, "tvDescription");
        Intrinsics.checkParameterIsNotNull(shownDescriptionView, "$this$visible");
        shownDescriptionView.setVisibility(0);
    }

    /**
     * Layout used for each row; bindItem expects it to contain every id it looks up, such as
     * tvName, lnAllocated, lnQuota and tvDescription.
     */
    @Override // app.base.adapters.BaseListAdapter
    public int getLayoutRes() {
        return R.layout.item_alloc_suggestion;
    }

    /**
     * Wraps the inflated view without caching child views; bindItem finds them on each bind.
     */
    @Override // app.base.adapters.BaseListAdapter
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }
}
