/*
 * List adapter that binds scanned assets to item_asset_scanned_by_qr rows, filling in the code,
 * name, description and quantity of each asset. It attaches AssetToggleHandler instances to both
 * the close icon and the whole row. The onItemChecked callback is stored as given by the
 * constructor.
 */
package asset.audit.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewContract;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import allocation.process.Asset;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AssetToggleHandler;

import vn.com.cyretro.c.amisasset.R;

public final class ScannedAssetAdapter extends BaseListAdapter {
    /**
     * The constructor accepts a callback typed with ? super wildcards and casts it to this exact
     * type. Generics are erased, so the cast performs no runtime check.
     */
    public final Function2<Asset, Boolean, Unit> onItemChecked;

    public ScannedAssetAdapter(Context ctx, ArrayList<Asset> items,
                                Function2<? super Asset, ? super Boolean, Unit> onItemChecked) {
        super(ctx, items);
        this.onItemChecked = (Function2<Asset, Boolean, Unit>) onItemChecked;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_asset_scanned_by_qr;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem item, int position) {
        Asset asset = (Asset) item;

        View itemView = holder.itemView;
        ((AppCompatTextView) itemView.findViewById(R.id.tvAssetCode))
                .setText(asset != null ? asset.assetCode : null);
        ((AppCompatTextView) itemView.findViewById(R.id.tvAssetName))
                .setText(asset != null ? asset.assetName : null);
        // A null description, or a null asset, shows as empty text rather than as null.
        String description = asset != null ? asset.description : null;
        ((AppCompatTextView) itemView.findViewById(R.id.tvAssetDescription))
                .setText(description != null ? description : "");
        ((AppCompatTextView) itemView.findViewById(R.id.tvQuantity))
                .setText(Intrinsics.areEqual(asset != null ? asset.isChecked() : null, Boolean.TRUE)
                        ? asset.quantity + "x" : "1x");

        // The close icon and the whole row get separate AssetToggleHandler instances that differ
        // only in their first argument: 0 for the icon and 1 for the row. A tap on the icon is
        // consumed by the icon's own listener, so the row handler does not also fire.
        ViewContract.ViewExtensionsKt.onClick(
                (AppCompatImageView) itemView.findViewById(R.id.ivClose),
                new AssetToggleHandler(0, this, asset));

        ViewContract.ViewExtensionsKt.onClick(itemView, new AssetToggleHandler(1, this, asset));
    }
}
