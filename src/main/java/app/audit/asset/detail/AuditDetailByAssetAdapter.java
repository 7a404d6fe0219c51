/*
 * Builds the rows of an asset audit detail list from a list of FormItem entries, each pairing an
 * AssetInfoField key with an Asset value. getItemViewType maps three special keys to view types
 * 100, 101 and 102. onCreateViewHolder inflates a matching layout and holder for each of those
 * types, and onBindViewHolder fills them from the Asset's per-status actual and expected counts.
 * Any other key falls through to the base adapter, and bindItem fills a title and content pair
 * chosen by the key's enum ordinal. Counts that differ from what was expected are coloured with
 * textRed2, and matching ones with textBlack.
 */
package app.audit.asset.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.Asset;
import app.asset.enums.AssetCondition;
import app.asset.enums.AssetInfoField;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.model.item.FormItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; the item list (items) and the inflater come from BaseListAdapter.
 */
public final class AuditDetailByAssetAdapter extends BaseListAdapter {

    /**
     * Holders for the three special view types carry no extra fields; they only let
     * onBindViewHolder tell the row kinds apart with instanceof.
     */
    public static final class QuantityViewHolder extends BaseViewHolder {
        public QuantityViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    public static final class ExternalViewHolder extends BaseViewHolder {
        public ExternalViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    public static final class LineViewHolder extends BaseViewHolder {
        public LineViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    /**
     * The null check on context runs only after super() has already received it, so a null context
     * reaches the base constructor before the Kotlin check throws.
     */
    public AuditDetailByAssetAdapter(Context context, ArrayList<BaseItem> arrayList) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
    }

    /**
     * Layout used by the base adapter for ordinary rows; its tvTitle and tvContent views are the
     * ones bindItem fills.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_after_audit_detail_by_asset;
    }

    // View types: 100 quantity by status, 101 separator line, 102 external status
    @Override
    public int getItemViewType(int i) {
        // The cast throws ClassCastException if the item at this position is not a FormItem; a
        // null entry is tolerated and makes every key test below fail, so it falls through to the
        // base view type.
        FormItem formItem = (FormItem) ((BaseItem) this.items.get(i));
        if ((formItem != null ? (AssetInfoField) formItem.key : null) == AssetInfoField.STATUS_BY_QUANTITY) {
            return 100;
        }
        if ((formItem != null ? (AssetInfoField) formItem.key : null) == AssetInfoField.LINE) {
            return 101;
        }
        if ((formItem != null ? (AssetInfoField) formItem.key : null) == AssetInfoField.STATUS_EXTERNAL) {
            return 102;
        }
        // Any key other than the three special ones, including a null key, gets the base adapter's
        // type, so the values 100 to 102 must not clash with what the base returns.
        return super.getItemViewType(i);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kotlin's check throws if parent is null, before any inflation happens.
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Each special type is inflated with attachToRoot false, so the parent list, not the
        // inflater, adds the view to the hierarchy.
        if (i == 100) {
            View inflate = this.inflater.inflate(R.layout.item_after_audit_detail_by_asset_quantity, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(\n\u2026lse\n                    )");
            return new QuantityViewHolder(inflate);
        } else if (i == 101) {
            View inflate2 = this.inflater.inflate(R.layout.item_line, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate2, "layoutInflater.inflate(\n\u2026lse\n                    )");
            return new LineViewHolder(inflate2);
        } else if (i != 102) {
            return super.onCreateViewHolder(viewGroup, i);
        } else {
            View inflate3 = this.inflater.inflate(R.layout.item_after_audit_detail_by_asset_external, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate3, "layoutInflater.inflate(\n\u2026lse\n                    )");
            return new ExternalViewHolder(inflate3);
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so a holder always gets the
     * binding that matches the layout it was inflated with. Separator rows get no binding, and
     * unknown holders go to the base adapter.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        if (baseViewHolder instanceof QuantityViewHolder) {
            FormItem formItem = (FormItem) ((BaseItem) this.items.get(i));
            // The value is cast to Asset; if the item or its value is null, asset stays null and
            // every field read below falls back to null or 0.
            Asset asset = formItem != null ? (Asset) formItem.value : null;
            View view = baseViewHolder.itemView;
            TextView textView = (AppCompatTextView) view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvName");
            // Set to true further down only when bookValue and auditValue are not equal, and it
            // then picks the colour of the name view.
            boolean isValueDifferent = false;
            textView.setText(asset != null ? asset.assetName : null);
            // Null counts are treated as 0 only for this comparison; the formatted text below
            // still passes the raw, possibly null, values to formatNumber.
            int quantityActual = asset != null && asset.quantityActual != null ? asset.quantityActual : 0;
            int quantityExpected = asset != null && asset.quantityExpected != null ? asset.quantityExpected : 0;
            String str = "#212121";
            // Worked example: actual 3 against expected 5 picks the second colour string, while 4
            // against 4 keeps the first. Two null counts both become 0 and also keep the first.
            if (quantityActual != quantityExpected) {
                str = "#f54343";
            }
            TextView textView2 = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvQuantity");
            // The template gets the chosen colour string, then the formatted actual and expected
            // quantities, and the result is parsed as HTML so that the colour can take effect
            // inside the text.
            String string = view.getContext().getString(R.string.template_audit_quantity_diff, new Object[]{str, FormatUtils.formatNumber(asset != null ? asset.quantityActual : null, null, 0, null, false, 15), FormatUtils.formatNumber(asset != null ? asset.quantityExpected : null, null, 0, null, false, 15)});
            textView2.setText(HtmlCompat.fromHtml(string, 63));
            TextView textView3 = (AppCompatTextView) view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvName");
            // The name view's text is replaced with the first non-null of fullName and
            // ownerFullName, falling back to the non_object_usage string when both are null.
            String str2 = asset != null ? asset.fullName : null;
            if (str2 == null) {
                str2 = asset != null ? asset.ownerFullName : null;
            }
            textView3.setText(str2 != null ? str2 : view.getContext().getString(R.string.non_object_usage));
            TextView textView4 = (AppCompatTextView) view.findViewById(R.id.tvName);
            // Intrinsics.areEqual is null-safe: two null values count as equal and keep textBlack,
            // while null against a value counts as different.
            if (!Intrinsics.areEqual(asset != null ? asset.bookValue : null, asset != null ? asset.auditValue : null)) {
                isValueDifferent = true;
            }
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textView4.setTextColor(ContextCompat.getColor(context, isValueDifferent ? R.color.textRed2 : R.color.textBlack));
            // The four status blocks below all follow one pattern. A status is shown when either
            // its actual or expected count is above 0, its number is the actual count, and it
            // turns red when actual and expected differ.
            int notUseActual = asset != null && asset.notUseActual != null ? asset.notUseActual : 0;
            int notUseExpected = asset != null && asset.notUseExpected != null ? asset.notUseExpected : 0;
            // Worked example: notUseActual 0 and notUseExpected 2 gives 0 > 0 false but 2 > 0
            // true, so the marker is shown with the actual count coloured red, since 0 and 2
            // differ.
            if (notUseActual > 0 || notUseExpected > 0) {
                View circleNotUse = view.findViewById(R.id.vCircleNotUse);
                Intrinsics.checkExpressionValueIsNotNull(circleNotUse, "vCircleNotUse");
                circleNotUse.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvStatusNotUse");
                appCompatTextView2.setVisibility(View.VISIBLE);
                TextView textView5 = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tvStatusNotUse");
                // Only the actual count is printed; the expected count affects only whether the
                // block is shown and what colour it gets.
                textView5.setText(FormatUtils.formatNumber(asset != null ? asset.notUseActual : null, null, 0, null, false, 15));
                TextView textView6 = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                // The comparison uses the boxed fields, so null against 0 counts as different and
                // turns red. The visibility test above treats the same null as 0.
                boolean isSame = Intrinsics.areEqual(asset != null ? asset.notUseActual : null, asset != null ? asset.notUseExpected : null);
                Context context2 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                textView6.setTextColor(ContextCompat.getColor(context2, !isSame ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleNotUse = view.findViewById(R.id.vCircleNotUse);
                Intrinsics.checkExpressionValueIsNotNull(circleNotUse, "vCircleNotUse");
                circleNotUse.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "tvStatusNotUse");
                appCompatTextView4.setVisibility(View.GONE);
            }
            // Same rule for the normal status, using the vCircleNormal and tvStatusNormal views.
            int normalActual = asset != null && asset.normalActual != null ? asset.normalActual : 0;
            int normalExpected = asset != null && asset.normalExpected != null ? asset.normalExpected : 0;
            if (normalActual > 0 || normalExpected > 0) {
                View circleNormal = view.findViewById(R.id.vCircleNormal);
                Intrinsics.checkExpressionValueIsNotNull(circleNormal, "vCircleNormal");
                circleNormal.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView6, "tvStatusNormal");
                appCompatTextView6.setVisibility(View.VISIBLE);
                TextView textView7 = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tvStatusNormal");
                textView7.setText(FormatUtils.formatNumber(asset != null ? asset.normalActual : null, null, 0, null, false, 15));
                TextView textView8 = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                boolean isSame2 = Intrinsics.areEqual(asset != null ? asset.normalActual : null, asset != null ? asset.normalExpected : null);
                Context context3 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                textView8.setTextColor(ContextCompat.getColor(context3, !isSame2 ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleNormal = view.findViewById(R.id.vCircleNormal);
                Intrinsics.checkExpressionValueIsNotNull(circleNormal, "vCircleNormal");
                circleNormal.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) view.findViewById(R.id.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView8, "tvStatusNormal");
                appCompatTextView8.setVisibility(View.GONE);
            }
            // Same rule for the repair status, using the vCircleRepair and tvStatusRepair views.
            int repairActual = asset != null && asset.repairActual != null ? asset.repairActual : 0;
            int repairExpected = asset != null && asset.repairExpected != null ? asset.repairExpected : 0;
            if (repairActual > 0 || repairExpected > 0) {
                View circleRepair = view.findViewById(R.id.vCircleRepair);
                Intrinsics.checkExpressionValueIsNotNull(circleRepair, "vCircleRepair");
                circleRepair.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView10 = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView10, "tvStatusRepair");
                appCompatTextView10.setVisibility(View.VISIBLE);
                TextView textView9 = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(textView9, "tvStatusRepair");
                textView9.setText(FormatUtils.formatNumber(asset != null ? asset.repairActual : null, null, 0, null, false, 15));
                TextView textView10 = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                boolean isSame3 = Intrinsics.areEqual(asset != null ? asset.repairActual : null, asset != null ? asset.repairExpected : null);
                Context context4 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                textView10.setTextColor(ContextCompat.getColor(context4, !isSame3 ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleRepair = view.findViewById(R.id.vCircleRepair);
                Intrinsics.checkExpressionValueIsNotNull(circleRepair, "vCircleRepair");
                circleRepair.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView12 = (AppCompatTextView) view.findViewById(R.id.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView12, "tvStatusRepair");
                appCompatTextView12.setVisibility(View.GONE);
            }
            // The sold status repeats the rule with the test inverted: both counts at or below 0
            // hide the block and end the method early.
            int soldActual = asset != null && asset.soldActual != null ? asset.soldActual : 0;
            int soldExpected = asset != null && asset.soldExpected != null ? asset.soldExpected : 0;
            if (soldActual <= 0 && soldExpected <= 0) {
                View circleSold = view.findViewById(R.id.vCircleSold);
                Intrinsics.checkExpressionValueIsNotNull(circleSold, "vCircleSold");
                circleSold.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView14 = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView14, "tvStatusSold");
                appCompatTextView14.setVisibility(View.GONE);
                // Returning here is safe because the sold block is the last step of the quantity
                // binding.
                return;
            }
            View circleSold = view.findViewById(R.id.vCircleSold);
            Intrinsics.checkExpressionValueIsNotNull(circleSold, "vCircleSold");
            circleSold.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView16 = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView16, "tvStatusSold");
            appCompatTextView16.setVisibility(View.VISIBLE);
            TextView textView11 = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
            Intrinsics.checkExpressionValueIsNotNull(textView11, "tvStatusSold");
            textView11.setText(FormatUtils.formatNumber(asset != null ? asset.soldActual : null, null, 0, null, false, 15));
            TextView textView12 = (AppCompatTextView) view.findViewById(R.id.tvStatusSold);
            // The flag here is already negated, unlike the isSame flags above, so true picks
            // textRed2 directly.
            boolean isDifferent = !Intrinsics.areEqual(asset != null ? asset.soldActual : null, asset != null ? asset.soldExpected : null);
            Context context5 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "context");
            textView12.setTextColor(ContextCompat.getColor(context5, isDifferent ? R.color.textRed2 : R.color.textBlack));
        } else if (baseViewHolder instanceof ExternalViewHolder) {
            FormItem formItem2 = (FormItem) ((BaseItem) this.items.get(i));
            Asset asset2 = formItem2 != null ? (Asset) formItem2.value : null;
            View view2 = baseViewHolder.itemView;
            // The title is set only when both the item and its key are non-null; otherwise the
            // view keeps whatever text it already had.
            if (formItem2 != null) {
                AssetInfoField titleField = (AssetInfoField) formItem2.key;
                if (titleField != null) {
                    TextView titleView = (AppCompatTextView) view2.findViewById(R.id.tvTitleExternal);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitleExternal");
                    titleView.setText(view2.getContext().getString(titleField.labelRes));
                }
            }
            // From here on the four blocks apply the same show, count and colour rule as the
            // quantity row, with counts taken from asset2.
            int notUseActual = asset2 != null && asset2.notUseActual != null ? asset2.notUseActual : 0;
            int notUseExpected = asset2 != null && asset2.notUseExpected != null ? asset2.notUseExpected : 0;
            if (notUseActual > 0 || notUseExpected > 0) {
                View circleNotUse = view2.findViewById(R.id.vCircleNotUseExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleNotUse, "vCircleNotUseExternal");
                circleNotUse.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView18 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNotUseExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView18, "tvStatusNotUseExternal");
                appCompatTextView18.setVisibility(View.VISIBLE);
                TextView textView13 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNotUseExternal);
                Intrinsics.checkExpressionValueIsNotNull(textView13, "tvStatusNotUseExternal");
                textView13.setText(FormatUtils.formatNumber(asset2 != null ? asset2.notUseActual : null, null, 0, null, false, 15));
                TextView textView14 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNotUseExternal);
                boolean isSame4 = Intrinsics.areEqual(asset2 != null ? asset2.notUseActual : null, asset2 != null ? asset2.notUseExpected : null);
                Context context6 = view2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context6, "context");
                textView14.setTextColor(ContextCompat.getColor(context6, !isSame4 ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleNotUse = view2.findViewById(R.id.vCircleNotUseExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleNotUse, "vCircleNotUseExternal");
                circleNotUse.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView20 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNotUseExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView20, "tvStatusNotUseExternal");
                appCompatTextView20.setVisibility(View.GONE);
            }
            int normalActual = asset2 != null && asset2.normalActual != null ? asset2.normalActual : 0;
            int normalExpected = asset2 != null && asset2.normalExpected != null ? asset2.normalExpected : 0;
            if (normalActual > 0 || normalExpected > 0) {
                View circleNormal = view2.findViewById(R.id.vCircleNormalExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleNormal, "vCircleNormalExternal");
                circleNormal.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView22 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNormalExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView22, "tvStatusNormalExternal");
                appCompatTextView22.setVisibility(View.VISIBLE);
                TextView textView15 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNormalExternal);
                Intrinsics.checkExpressionValueIsNotNull(textView15, "tvStatusNormalExternal");
                textView15.setText(FormatUtils.formatNumber(asset2 != null ? asset2.normalActual : null, null, 0, null, false, 15));
                TextView textView16 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNormalExternal);
                boolean isSame5 = Intrinsics.areEqual(asset2 != null ? asset2.normalActual : null, asset2 != null ? asset2.normalExpected : null);
                Context context7 = view2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context7, "context");
                textView16.setTextColor(ContextCompat.getColor(context7, !isSame5 ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleNormal = view2.findViewById(R.id.vCircleNormalExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleNormal, "vCircleNormalExternal");
                circleNormal.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView24 = (AppCompatTextView) view2.findViewById(R.id.tvStatusNormalExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView24, "tvStatusNormalExternal");
                appCompatTextView24.setVisibility(View.GONE);
            }
            int repairActual = asset2 != null && asset2.repairActual != null ? asset2.repairActual : 0;
            int repairExpected = asset2 != null && asset2.repairExpected != null ? asset2.repairExpected : 0;
            if (repairActual > 0 || repairExpected > 0) {
                View circleRepair = view2.findViewById(R.id.vCircleRepairExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleRepair, "vCircleRepairExternal");
                circleRepair.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView26 = (AppCompatTextView) view2.findViewById(R.id.tvStatusRepairExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView26, "tvStatusRepairExternal");
                appCompatTextView26.setVisibility(View.VISIBLE);
                TextView textView17 = (AppCompatTextView) view2.findViewById(R.id.tvStatusRepairExternal);
                Intrinsics.checkExpressionValueIsNotNull(textView17, "tvStatusRepairExternal");
                textView17.setText(FormatUtils.formatNumber(asset2 != null ? asset2.repairActual : null, null, 0, null, false, 15));
                TextView textView18 = (AppCompatTextView) view2.findViewById(R.id.tvStatusRepairExternal);
                boolean isSame6 = Intrinsics.areEqual(asset2 != null ? asset2.repairActual : null, asset2 != null ? asset2.repairExpected : null);
                Context context8 = view2.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context8, "context");
                textView18.setTextColor(ContextCompat.getColor(context8, !isSame6 ? R.color.textRed2 : R.color.textBlack));
            } else {
                View circleRepair = view2.findViewById(R.id.vCircleRepairExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleRepair, "vCircleRepairExternal");
                circleRepair.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView28 = (AppCompatTextView) view2.findViewById(R.id.tvStatusRepairExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView28, "tvStatusRepairExternal");
                appCompatTextView28.setVisibility(View.GONE);
            }
            // As in the quantity row, both sold counts at or below 0 hide the block and return
            // from the method.
            int soldActual = asset2 != null && asset2.soldActual != null ? asset2.soldActual : 0;
            int soldExpected = asset2 != null && asset2.soldExpected != null ? asset2.soldExpected : 0;
            if (soldActual <= 0 && soldExpected <= 0) {
                View circleSold = view2.findViewById(R.id.vCircleSoldExternal);
                Intrinsics.checkExpressionValueIsNotNull(circleSold, "vCircleSoldExternal");
                circleSold.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView30 = (AppCompatTextView) view2.findViewById(R.id.tvStatusSoldExternal);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView30, "tvStatusSoldExternal");
                appCompatTextView30.setVisibility(View.GONE);
                return;
            }
            View circleSold = view2.findViewById(R.id.vCircleSoldExternal);
            Intrinsics.checkExpressionValueIsNotNull(circleSold, "vCircleSoldExternal");
            circleSold.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView32 = (AppCompatTextView) view2.findViewById(R.id.tvStatusSoldExternal);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView32, "tvStatusSoldExternal");
            appCompatTextView32.setVisibility(View.VISIBLE);
            TextView textView19 = (AppCompatTextView) view2.findViewById(R.id.tvStatusSoldExternal);
            Intrinsics.checkExpressionValueIsNotNull(textView19, "tvStatusSoldExternal");
            textView19.setText(FormatUtils.formatNumber(asset2 != null ? asset2.soldActual : null, null, 0, null, false, 15));
            TextView textView20 = (AppCompatTextView) view2.findViewById(R.id.tvStatusSoldExternal);
            boolean isDifferent2 = !Intrinsics.areEqual(asset2 != null ? asset2.soldActual : null, asset2 != null ? asset2.soldExpected : null);
            Context context9 = view2.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context9, "context");
            textView20.setTextColor(ContextCompat.getColor(context9, isDifferent2 ? R.color.textRed2 : R.color.textBlack));
        } else if (!(baseViewHolder instanceof LineViewHolder)) {
            super.onBindViewHolder(baseViewHolder, i);
        }
    }

    /**
     * Wraps the view in a plain BaseViewHolder with no subclass, since ordinary rows are found by
     * id in bindItem.
     */
    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    /**
     * Fills an ordinary row with a title from the key's label resource and content text picked by
     * the key's enum ordinal. The ordinals are hard-coded, so reordering the AssetInfoField
     * constants changes which field each row shows and which rows are red.
     */
    @Override
    public void bindItem(BaseViewHolder baseViewHolder, BaseItem baseItem, int i) {
        CharSequence charSequence;
        // The cast throws if baseItem is not a FormItem; a null item leaves the title untouched
        // and produces empty content in textBlack.
        FormItem formItem = (FormItem) baseItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        if (formItem != null) {
            AssetInfoField titleField = (AssetInfoField) formItem.key;
            if (titleField != null) {
                TextView titleView = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
                titleView.setText(view.getContext().getString(titleField.labelRes));
            }
        }
        AssetInfoField assetInfoField = null;
        if (formItem != null) {
            assetInfoField = (AssetInfoField) formItem.key;
        }
        // These fields are shown in red, all others in black
        int contentColor = R.color.textBlack;
        if (assetInfoField != null) {
            int ordinal = assetInfoField.ordinal();
            // Ordinals 5, 9, 14 and 17 take textRed2. The colour is set on every bind, so a reused
            // row drops a red set by an earlier item.
            if (ordinal == 5 || ordinal == 9 || ordinal == 14 || ordinal == 17) {
                contentColor = R.color.textRed2;
            }
        }
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tvContent);
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        textView.setTextColor(ContextCompat.getColor(context, contentColor));
        Asset asset = formItem != null ? (Asset) formItem.value : null;
        // A null key gives empty text rather than null, so the content view is still cleared on
        // reuse.
        if (assetInfoField == null) {
            charSequence = "";
        } else {
            // Ordinals with no case here, such as 7, 10 and 11, fall to the default and show an
            // empty string.
            switch (assetInfoField.ordinal()) {
                case 0:
                    charSequence = asset != null ? asset.assetType : null;
                    break;
                case 1:
                    charSequence = asset != null ? asset.assetCode : null;
                    break;
                case 2:
                    charSequence = asset != null ? asset.assetName : null;
                    break;
                case 3:
                    // Counts go through formatNumber with the raw boxed value, so a null count is
                    // passed as null rather than 0.
                    charSequence = FormatUtils.formatNumber(asset != null ? asset.quantityActual : null, null, 0, null, false, 15);
                    break;
                case 4:
                    charSequence = FormatUtils.formatNumber(asset != null ? asset.quantityExpected : null, null, 0, null, false, 15);
                    break;
                case 5:
                    // Shows the same quantityActual value as case 3; only the red colour set above
                    // tells them apart.
                    charSequence = FormatUtils.formatNumber(asset != null ? asset.quantityActual : null, null, 0, null, false, 15);
                    break;
                // Conditions are shown by their label resource; a null asset or condition leaves
                // the content null, which clears the text.
                case 6: {
                    AssetCondition condition = asset != null ? asset.getActualCondition() : null;
                    charSequence = condition != null ? view.getContext().getString(condition.labelRes) : null;
                    break;
                }
                // Uses the expected condition, unlike cases 6 and 9, which read the actual
                // condition.
                case 8: {
                    AssetCondition condition = asset != null ? asset.getExpectedCondition() : null;
                    charSequence = condition != null ? view.getContext().getString(condition.labelRes) : null;
                    break;
                }
                case 9: {
                    AssetCondition condition = asset != null ? asset.getActualCondition() : null;
                    charSequence = condition != null ? view.getContext().getString(condition.labelRes) : null;
                    break;
                }
                // Name fields prefer the full name, then the short name, and fall back to "--"
                // when both are null. Case 14 repeats this chain.
                case 12: {
                    String str2 = asset != null ? asset.fullName : null;
                    if (str2 == null) {
                        str2 = asset != null ? asset.shortName : null;
                    }
                    charSequence = str2 != null ? str2 : "--";
                    break;
                }
                // Same fallback chain, but for the owner's full and short names.
                case 13: {
                    String str3 = asset != null ? asset.ownerFullName : null;
                    if (str3 == null) {
                        str3 = asset != null ? asset.ownerShortName : null;
                    }
                    charSequence = str3 != null ? str3 : "--";
                    break;
                }
                case 14: {
                    String str4 = asset != null ? asset.fullName : null;
                    if (str4 == null) {
                        str4 = asset != null ? asset.shortName : null;
                    }
                    charSequence = str4 != null ? str4 : "--";
                    break;
                }
                // Cases 15 and 16 both read locationName, while case 17 reads the separate
                // location field.
                case 15: {
                    String str5 = asset != null ? asset.locationName : null;
                    charSequence = str5 != null ? str5 : "--";
                    break;
                }
                case 16: {
                    String str6 = asset != null ? asset.locationName : null;
                    charSequence = str6 != null ? str6 : "--";
                    break;
                }
                case 17: {
                    String str7 = asset != null ? asset.location : null;
                    charSequence = str7 != null ? str7 : "--";
                    break;
                }
                case 18: {
                    String str8 = asset != null ? asset.specification : null;
                    charSequence = str8 != null ? str8 : "--";
                    break;
                }
                case 19: {
                    String str9 = asset != null ? asset.description : null;
                    charSequence = str9 != null ? str9 : "--";
                    break;
                }
                // Any ordinal without a case gets empty text, never null.
                default:
                    charSequence = "";
                    break;
            }
        }
        // The content text is set after the switch, so every branch, including the empty ones,
        // overwrites what a reused view showed.
        TextView textView3 = (AppCompatTextView) view.findViewById(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvContent");
        textView3.setText(charSequence);
    }
}
