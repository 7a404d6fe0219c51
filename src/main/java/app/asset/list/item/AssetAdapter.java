/*
 * Binds Asset entries to item_asset rows. Each row shows the asset's code, name, status label and
 * formatted quantity. Every field tolerates a null asset. Row clicks are routed through
 * ItemClickListener to the onItemClick function given to the constructor, together with the row's
 * asset.
 */
package app.asset.list.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.asset.enums.AssetStatus;
import allocation.process.Asset;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class AssetAdapter extends BaseListAdapter<Asset, BaseViewHolder> {
    /**
     * May be null; clicks then do nothing.
     */
    public final Function1<Asset, Unit> onItemClick;

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Asset baseItem, int position) {
        Integer labelRes;
        Asset asset = baseItem;
        View view = baseViewHolder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tvAssetCode);
        // A null asset leaves code and name empty instead of failing.
        textView.setText(asset != null ? asset.assetCode : null);
        textView = (AppCompatTextView) view.findViewById(R.id.tvAssetName);
        textView.setText(asset != null ? asset.assetName : null);
        // Boolean.TRUE.equals treats a null asset or a null isRepairing() as "not repairing". A
        // repairing asset shows a blank state label even if it has a status.
        if (Boolean.TRUE.equals(asset != null ? asset.isRepairing() : null)) {
            TextView textView2 = (AppCompatTextView) view.findViewById(R.id.tvState);
            textView2.setText("");
        } else {
            AssetStatus status = asset != null ? asset.getStatus() : null;
            // No status, or a status without a label resource, also gives a blank state.
            if (status == null || (labelRes = status.labelRes) == null) {
                TextView textView3 = (AppCompatTextView) view.findViewById(R.id.tvState);
                textView3.setText("");
            } else {
                TextView textView4 = (AppCompatTextView) view.findViewById(R.id.tvState);
                textView4.setText(view.getContext().getString(labelRes.intValue()));
                textView = (AppCompatTextView) view.findViewById(R.id.tvState);
                Context context = view.getContext();
                // Gray is the default color; only NOT_USE switches to the primary color.
                int colorRes = R.color.textGray;
                if ((asset != null ? asset.getStatus() : null) == AssetStatus.NOT_USE) {
                    colorRes = R.color.colorPrimary;
                }
                textView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
        TextView textView5 = (AppCompatTextView) view.findViewById(R.id.tvQuantity);
        // Quantity goes through the shared number formatter; a null asset passes null to it.
        textView5.setText(FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15));
        // The click action captures this position's asset, so a click reports the asset bound at
        // that time.
        ViewContract.ViewExtensionsKt.onClick(view, new ItemClickListener(this, asset));
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_asset;
    }

    public AssetAdapter(Context context, ArrayList<Asset> list, Function1<? super Asset, Unit> onItemClick) {
        super(context, list);
        // Unchecked cast that narrows the wildcard type to the stored field type.
        this.onItemClick = (Function1<Asset, Unit>) onItemClick;
    }
}
