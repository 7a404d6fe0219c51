/*
 * Fills one audit result row per asset with its code, name, a recorded-versus-audited quantity
 * line and up to four status counts, and passes row clicks to a listener supplied by the caller.
 * The base adapter receives the list and the layout id, and rows are built through
 * createViewHolder and filled by bindItem. bindItem reads everything from the Asset it is given
 * and keeps no state between rows. Clicks go through an ItemClickAction that holds this adapter
 * and the row's item. A null asset or a null quantity is tolerated everywhere and counts as zero
 * when compared or tested.
 */
package app.asset.audit.detail.adapter;

import allocation.process.Asset;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;
import androidx.core.text.HtmlCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuditDetailAdapter extends BaseListAdapter {
   /**
    * Receives the clicked row's Asset from ItemClickAction. It may be null, and then clicks do
    * nothing.
    */
   public final Function1<Asset, Unit> itemClickListener;

   /**
    * The list goes to the base adapter, and the click listener is kept.
    */
   public AuditDetailAdapter(Context ctx, ArrayList<Asset> list, Function1<? super Asset, Unit> itemClickListener) {
      super(ctx, list);
      // The check runs after super has already been handed ctx, so a null context reaches this
      // check only if the base constructor accepted it.
      Intrinsics.checkParameterIsNotNull(ctx, "ctx");
      // The cast narrows Function1<? super Asset> to Function1<Asset>. It stays sound because the
      // only argument ever passed in this code is a value typed Asset.
      this.itemClickListener = (Function1<Asset, Unit>) itemClickListener;
   }

   @Override
   public int getLayoutRes() {
      // Every view id looked up in bindItem must exist in this layout; otherwise findViewById
      // returns null and the not-null checks throw.
      return R.layout.item_after_audit_detail;
   }

   @Override
   public BaseViewHolder createViewHolder(View view, int viewType) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // A plain holder is enough because bindItem looks each view up by id on every bind instead
      // of caching it. viewType is ignored, so all rows share one layout.
      return new BaseViewHolder(view);
   }

   @Override
   public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
      // The cast comes before any check: an item that is not an Asset throws ClassCastException,
      // while a null item passes and every field below falls back to null or zero.
      Asset item = (Asset) baseItem;
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      View itemView = holder.itemView;
      TextView tvAssetCode = (AppCompatTextView) itemView.findViewById(R.id.tvAssetCode);
      Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
      tvAssetCode.setText(item != null ? item.assetCode : null);
      TextView tvAssetName = (AppCompatTextView) itemView.findViewById(R.id.tvAssetName);
      Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
      tvAssetName.setText(item != null ? item.assetName : null);

      Integer quantityValue;
      int quantity;
      // A null quantity counts as 0 only for the colour comparison; the displayed text below still
      // formats the raw, nullable field.
      if (item != null && (quantityValue = item.quantity) != null) {
         quantity = quantityValue;
      } else {
         quantity = 0;
      }
      Integer quantityAudit;
      if (item == null || (quantityAudit = item.quantityAudit) == null) {
         quantityAudit = 0;
      }
      // quantities that do not match are shown in red
      String color = quantity != quantityAudit.intValue() ? "#f54343" : "#212121";
      TextView tvAssetQuantity = (AppCompatTextView) itemView.findViewById(R.id.tvAssetQuantity);
      Intrinsics.checkExpressionValueIsNotNull(tvAssetQuantity, "tvAssetQuantity");
      // Worked example: quantity 5 and quantityAudit 3 compare unequal, so the template receives
      // "#f54343" and both formatted numbers. If both fields are null, they compare 0 == 0 and the
      // dark colour is used. The filled template is parsed as HTML before it is set.
      tvAssetQuantity.setText(HtmlCompat.fromHtml(itemView.getContext()
            .getString(R.string.template_audit_quantity_diff, color,
            FormatUtils.formatNumber(item != null ? item.quantity : null, null, 0, null, false, 15),
            FormatUtils.formatNumber(item != null ? item.quantityAudit : null, null, 0, null, false, 15)), 63));

      Integer notUseValue;
      int notUseCount;
      // A null quantityNotUse becomes 0, so its status stays hidden.
      if (item != null && (notUseValue = item.quantityNotUse) != null) {
         notUseCount = notUseValue;
      } else {
         notUseCount = 0;
      }
      // All four status blocks follow this rule: a count above zero shows its dot and number,
      // while zero, a negative value or null hides both. Both branches set visibility, so a row
      // that was bound earlier to an item with a count stops showing it when bound to an item
      // without one.
      if (notUseCount > 0) {
         View vCircleNotUse = itemView.findViewById(R.id.vCircleNotUse);
         Intrinsics.checkExpressionValueIsNotNull(vCircleNotUse, "vCircleNotUse");
         vCircleNotUse.setVisibility(View.VISIBLE);
         TextView tvStatusNotUse = (AppCompatTextView) itemView.findViewById(R.id.tvStatusNotUse);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusNotUse, "tvStatusNotUse");
         tvStatusNotUse.setVisibility(View.VISIBLE);
         // This value is non-null here because the count was above zero.
         tvStatusNotUse.setText(FormatUtils.formatNumber(item != null ? item.quantityNotUse : null, null, 0, null, false, 15));
      } else {
         View vCircleNotUse = itemView.findViewById(R.id.vCircleNotUse);
         Intrinsics.checkExpressionValueIsNotNull(vCircleNotUse, "vCircleNotUse");
         vCircleNotUse.setVisibility(View.GONE);
         TextView tvStatusNotUse = (AppCompatTextView) itemView.findViewById(R.id.tvStatusNotUse);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusNotUse, "tvStatusNotUse");
         tvStatusNotUse.setVisibility(View.GONE);
      }

      Integer useValue;
      int useCount;
      if (item != null && (useValue = item.quantityUse) != null) {
         useCount = useValue;
      } else {
         useCount = 0;
      }
      // The same rule applies here, with quantityUse driving the normal dot and number.
      if (useCount > 0) {
         View vCircleNormal = itemView.findViewById(R.id.vCircleNormal);
         Intrinsics.checkExpressionValueIsNotNull(vCircleNormal, "vCircleNormal");
         vCircleNormal.setVisibility(View.VISIBLE);
         TextView tvStatusNormal = (AppCompatTextView) itemView.findViewById(R.id.tvStatusNormal);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusNormal, "tvStatusNormal");
         tvStatusNormal.setVisibility(View.VISIBLE);
         tvStatusNormal.setText(FormatUtils.formatNumber(item != null ? item.quantityUse : null, null, 0, null, false, 15));
      } else {
         View vCircleNormal = itemView.findViewById(R.id.vCircleNormal);
         Intrinsics.checkExpressionValueIsNotNull(vCircleNormal, "vCircleNormal");
         vCircleNormal.setVisibility(View.GONE);
         TextView tvStatusNormal = (AppCompatTextView) itemView.findViewById(R.id.tvStatusNormal);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusNormal, "tvStatusNormal");
         tvStatusNormal.setVisibility(View.GONE);
      }

      Integer brokenValue;
      int brokenCount;
      if (item != null && (brokenValue = item.quantityBroken) != null) {
         brokenCount = brokenValue;
      } else {
         brokenCount = 0;
      }
      // quantityBroken drives the repair dot and number, following the same above-zero rule.
      if (brokenCount > 0) {
         View vCircleRepair = itemView.findViewById(R.id.vCircleRepair);
         Intrinsics.checkExpressionValueIsNotNull(vCircleRepair, "vCircleRepair");
         vCircleRepair.setVisibility(View.VISIBLE);
         TextView tvStatusRepair = (AppCompatTextView) itemView.findViewById(R.id.tvStatusRepair);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusRepair, "tvStatusRepair");
         tvStatusRepair.setVisibility(View.VISIBLE);
         tvStatusRepair.setText(FormatUtils.formatNumber(item != null ? item.quantityBroken : null, null, 0, null, false, 15));
      } else {
         View vCircleRepair = itemView.findViewById(R.id.vCircleRepair);
         Intrinsics.checkExpressionValueIsNotNull(vCircleRepair, "vCircleRepair");
         vCircleRepair.setVisibility(View.GONE);
         TextView tvStatusRepair = (AppCompatTextView) itemView.findViewById(R.id.tvStatusRepair);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusRepair, "tvStatusRepair");
         tvStatusRepair.setVisibility(View.GONE);
      }

      Integer soldValue;
      int soldCount;
      if (item != null && (soldValue = item.quantitySold) != null) {
         soldCount = soldValue;
      } else {
         soldCount = 0;
      }
      // quantitySold drives the sold dot and number, following the same above-zero rule.
      if (soldCount > 0) {
         View vCircleSold = itemView.findViewById(R.id.vCircleSold);
         Intrinsics.checkExpressionValueIsNotNull(vCircleSold, "vCircleSold");
         vCircleSold.setVisibility(View.VISIBLE);
         TextView tvStatusSold = (AppCompatTextView) itemView.findViewById(R.id.tvStatusSold);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusSold, "tvStatusSold");
         tvStatusSold.setVisibility(View.VISIBLE);
         tvStatusSold.setText(FormatUtils.formatNumber(item != null ? item.quantitySold : null, null, 0, null, false, 15));
      } else {
         View vCircleSold = itemView.findViewById(R.id.vCircleSold);
         Intrinsics.checkExpressionValueIsNotNull(vCircleSold, "vCircleSold");
         vCircleSold.setVisibility(View.GONE);
         TextView tvStatusSold = (AppCompatTextView) itemView.findViewById(R.id.tvStatusSold);
         Intrinsics.checkExpressionValueIsNotNull(tvStatusSold, "tvStatusSold");
         tvStatusSold.setVisibility(View.GONE);
      }

      // A new handler is built on each bind, so it carries the item from this bind and not one
      // from an earlier bind of the same row.
      ViewContract.ViewExtensionsKt.onClick(itemView, new ItemClickAction(this, item));
   }
}
