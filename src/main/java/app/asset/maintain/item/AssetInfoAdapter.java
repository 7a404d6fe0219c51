/*
 * Binds an AssetInfo into the item_all_info_asset row, filling six label and value TextView pairs
 * from its six InfoItem fields. The multitype library calls onCreateViewHolder once for each new
 * row and onBindViewHolder each time a row is shown or recycled. Every bind therefore rewrites all
 * twelve views. Labels are set as given, and values that are null or empty show the placeholder
 * "--".
 */
package app.asset.maintain.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class AssetInfoAdapter
        extends ItemViewBinder {

    /**
     * Click callback fixed at construction; it is null when bit 1 of the defaults mask was set.
     */
    public final Function1<AssetInfo, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        View view = holder.itemView;
        // The cast requires list entries registered for this binder to be AssetInfo, and each of
        // its six InfoItem fields must be non-null or the field read throws.
        AssetInfo assetInfo = (AssetInfo) item;
        TextView tvAssetTypeLabel = view.findViewById(R.id.tvAssetTypeLabel);
        tvAssetTypeLabel.setText(assetInfo.assetType.title);
        TextView tvAssetTypeValue = view.findViewById(R.id.tvAssetTypeValue);
        // Example: content null or "" shows "--", and content "A1" shows "A1". The same rule
        // repeats for the five pairs below.
        tvAssetTypeValue.setText(assetInfo.assetType.content == null || assetInfo.assetType.content.length() == 0 ? "--" : assetInfo.assetType.content);

        TextView tvPurchaseDateLabel = view.findViewById(R.id.tvPurchaseDateLabel);
        tvPurchaseDateLabel.setText(assetInfo.purchaseDate.title);
        TextView tvPurchaseDateValue = view.findViewById(R.id.tvPurchaseDateValue);
        tvPurchaseDateValue.setText(assetInfo.purchaseDate.content == null || assetInfo.purchaseDate.content.length() == 0 ? "--" : assetInfo.purchaseDate.content);

        TextView tvContractCodeLabel = view.findViewById(R.id.tvContractCodeLabel);
        tvContractCodeLabel.setText(assetInfo.contractCode.title);
        TextView tvContractCodeValue = view.findViewById(R.id.tvContractCodeValue);
        tvContractCodeValue.setText(assetInfo.contractCode.content == null || assetInfo.contractCode.content.length() == 0 ? "--" : assetInfo.contractCode.content);

        TextView tvProviderLabel = view.findViewById(R.id.tvProviderLabel);
        tvProviderLabel.setText(assetInfo.provider.title);
        TextView tvProviderValue = view.findViewById(R.id.tvProviderValue);
        tvProviderValue.setText(assetInfo.provider.content == null || assetInfo.provider.content.length() == 0 ? "--" : assetInfo.provider.content);

        TextView tvSerialNumberLabel = view.findViewById(R.id.tvSerialNumberLabel);
        tvSerialNumberLabel.setText(assetInfo.serialNumber.title);
        TextView tvSerialNumberValue = view.findViewById(R.id.tvSerialNumberValue);
        tvSerialNumberValue.setText(assetInfo.serialNumber.content == null || assetInfo.serialNumber.content.length() == 0 ? "--" : assetInfo.serialNumber.content);

        TextView tvSpecificationLabel = view.findViewById(R.id.tvSpecificationLabel);
        tvSpecificationLabel.setText(assetInfo.specification.title);
        TextView tvSpecificationValue = view.findViewById(R.id.tvSpecificationValue);
        tvSpecificationValue.setText(assetInfo.specification.content == null || assetInfo.specification.content.length() == 0 ? "--" : assetInfo.specification.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params take effect.
        View v = inflater.inflate(R.layout.item_all_info_asset, parent, false);
        return new BaseViewHolder(v);
    }

    /**
     * defaults is a bit mask, and when bit 1 is set the given function is dropped. For example,
     * defaults 1 stores a null callback, and defaults 0 keeps the one passed in.
     */
    public AssetInfoAdapter(Function1 onItemClick, int defaults) {
        this.onItemClick = (defaults & 1) != 0 ? null : onItemClick;
    }
}
