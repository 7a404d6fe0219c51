/*
 * Renders not-audited assets as list rows. Each row, from item_non_audit_detail_by_type, shows the
 * asset code, name and formatted real quantity. A tap passes that asset to the callback given at
 * construction.
 */
package app.audit.nonaudit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.Asset;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class NonAuditAdapter extends BaseListAdapter {
    /**
     * Tap handler that may be null; NonAuditFragment supplies one that opens the asset's detail
     * screen.
     */
    public final Function1<Asset, Unit> onItemClick;

    public NonAuditAdapter(Context ctx, ArrayList<Asset> data, Function1<? super Asset, Unit> onItemClick) {
        super(ctx, data);
        this.onItemClick = (Function1<Asset, Unit>) onItemClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_non_audit_detail_by_type;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        // Assumes each item in the adapter's data is an Asset; a null item passes null to every
        // text below.
        Asset asset = (Asset) item;
        View itemView = holder.itemView;
        TextView tvAssetCode = itemView.findViewById(R.id.tvAssetCode);
        tvAssetCode.setText(asset != null ? asset.assetCode : null);
        TextView tvAssetName = itemView.findViewById(R.id.tvAssetName);
        tvAssetName.setText(asset != null ? asset.assetName : null);
        TextView tvAssetQuantity = itemView.findViewById(R.id.tvAssetQuantity);
        tvAssetQuantity.setText(FormatUtils.formatNumber(asset != null ? asset.quantityReal : null, null, 0, null, false, 15));
        // Reattached on every bind, so a recycled row reports the asset it now shows; when
        // onItemClick is null, taps do nothing.
        ViewContract.ViewExtensionsKt.onClick(itemView, it -> {
            if (onItemClick != null) {
                onItemClick.invoke(asset);
            }
            return Unit.INSTANCE;
        });
    }
}
