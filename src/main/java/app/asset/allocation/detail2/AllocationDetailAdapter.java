/*
 * Binds Asset rows in a list whose items sit inside a SwipeRevealLayout with content and action
 * views. Each bind fills the code, name, optional description and formatted quantity, then wires
 * the click handlers. SwipeRevealHandler goes on the delete icon and the content area, and
 * SelectionCallbackClick, which receives this adapter and the asset, goes on the edit icon and the
 * delete text. Because rows are recycled, every view whose state depends on the asset is set on
 * both branches.
 */
package app.asset.allocation.detail2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import allocation.process.Asset;
import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SelectionCallbackClick;
import unnamed.SwipeRevealHandler;

import vn.com.cyretro.c.amisasset.R;

public final class AllocationDetailAdapter extends BaseListAdapter {
   /**
    * Callback taking an Asset and a Boolean, and the constructor accepts null for it.
    */
   public final Function2<Asset, Boolean, Unit> onItemAction;

   public AllocationDetailAdapter(@NotNull Context ctx, @Nullable ArrayList<Asset> assets, @Nullable Function2<? super Asset, ? super Boolean, Unit> onItemAction) {
      super(ctx, assets);
      // The wildcard type from the constructor is narrowed with an unchecked cast.
      this.onItemAction = (Function2<Asset, Boolean, Unit>) onItemAction;
   }

   @Override
   public void bindItem(@NotNull BaseViewHolder holder, @Nullable BaseItem item, int position) {
         Asset asset = (Asset) item;
         View itemView = holder.itemView;
         SwipeRevealLayout swipeRevealLayout = itemView.findViewById(R.id.srLayout);
         // A recycled holder may still be swiped open from its previous item, so it is closed
         // without animation before reuse.
         swipeRevealLayout.close(false);
         AppCompatTextView tvAssetCode = itemView.findViewById(R.id.tvAssetCode);
         // A null item sets the code and name texts to null rather than failing here.
         tvAssetCode.setText(asset != null ? asset.assetCode : null);

         AppCompatTextView tvAssetName = itemView.findViewById(R.id.tvAssetName);
         tvAssetName.setText(asset != null ? asset.assetName : null);

         AppCompatTextView tvAssetDescription;
         // An empty or missing description is hidden with GONE so the row collapses; otherwise the
         // view is shown again and filled.
         if(TextUtils.isEmpty(asset != null ?
                                      asset.description :
                                      null))
         {
            tvAssetDescription = itemView.findViewById(R.id.tvAssetDescription);
            tvAssetDescription.setVisibility(View.GONE);
         } else {
            tvAssetDescription = itemView.findViewById(R.id.tvAssetDescription);
            tvAssetDescription.setVisibility(View.VISIBLE);
            tvAssetDescription.setText(asset != null ?
                                                  asset.description :
                                                  null);
         }

         AppCompatTextView tvQuantity = itemView.findViewById(R.id.tvQuantity);
         // The quantity is formatted by FormatUtils and inserted into the template_selected_2
         // string.
         CharSequence quantity = FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15);
         tvQuantity.setText(itemView.getContext()
                                              .getString(R.string.template_selected_2, quantity));
         AppCompatImageView ivDelete = itemView.findViewById(R.id.ivDelete);
         // Each handler type is used twice, told apart only by its first argument, 0 or 1.
         ViewContract.ViewExtensionsKt.onClick(ivDelete, new SwipeRevealHandler(0, itemView));
         AppCompatImageView ivEdit = itemView.findViewById(R.id.ivEdit);
         ViewContract.ViewExtensionsKt.onClick(ivEdit, new SelectionCallbackClick(0, this, asset));
         AppCompatTextView tvDelete = itemView.findViewById(R.id.tvDelete);
         ViewContract.ViewExtensionsKt.onClick(tvDelete, new SelectionCallbackClick(1, this, asset));
         // Only an explicit TRUE from isEditable shows the edit icon. False, null or a null asset
         // make it INVISIBLE, which keeps its space in the row.
         if(Boolean.TRUE.equals(asset != null ? asset.isEditable() : null)) {
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivEdit.setVisibility(View.VISIBLE);
         } else {
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivEdit.setVisibility(View.INVISIBLE);
         }

         RelativeLayout vContent = itemView.findViewById(R.id.vContent);
         ViewContract.ViewExtensionsKt.onClick(vContent, new SwipeRevealHandler(1, itemView));
   }

   @Override
   public int getLayoutRes() {
      return R.layout.item_asset_alloc_list_detail;
   }

   @NotNull
   @Override
   public BaseViewHolder createViewHolder(@NotNull View itemView, int layout) {
      // The layout argument is not used, and every row is wrapped in a plain BaseViewHolder.
      return new BaseViewHolder(itemView);
   }
}
