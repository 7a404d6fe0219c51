package app.scan.asset;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import allocation.process.Asset;
import app.base.BaseMvpBottomSheet;
import app.base.adapters.BaseViewHolder;

import asset.enter.adapter.EnterAssetAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

/**
 * Sheet over the scan screen for typing an asset's code: the assets whose code or name holds the
 * typed text, a page at a time. A picked asset that may be taken (ConfirmUseCallback) goes to
 * callback and the sheet closes.
 */
public final class AssetCodeFragment extends BaseMvpBottomSheet<AssetView, AssetPageView> implements AssetView {
    public Function1<Asset, Unit> callback;
    public EnterAssetAdapter adapter;

    @Override
    public AssetPageView createPresenter() {
        return new ObjectUsagePresenter();
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_asset_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.adapter = new EnterAssetAdapter(getHostActivity(), new ArrayList<>(), false, (Function1) new ConfirmUseCallback(this));
        ExtRecyclerView rvAsset = (ExtRecyclerView) findViewCached(R.id.rvAsset);
        rvAsset.setAdapter(this.adapter);
        rvAsset.setLoadMoreCallback((Function0) new SaveCallback(this));
        rvAsset.setRefreshCallback(() -> {
            reloadAssets();
            return Unit.INSTANCE;
        });
        rvAsset.setupRecyclerView();
        // Each change of the typed text (once typing pauses) starts the list again.
        ((SearchView) findViewCached(R.id.svSearchView)).setQueryListener(query -> {
            reloadAssets();
            return Unit.INSTANCE;
        });
        reloadAssets();
    }

    private void reloadAssets() {
        ((ExtRecyclerView) findViewCached(R.id.rvAsset)).resetPaging(true);
        loadAssets();
    }

    /**
     * The next page: its offset is the number of assets already shown.
     */
    public final void loadAssets() {
        ExtRecyclerView rvAsset = (ExtRecyclerView) findViewCached(R.id.rvAsset);
        String query = ((SearchView) findViewCached(R.id.svSearchView)).getQuery();
        getPresenter().showAssets(rvAsset.getItemCount(), query, null, null);
    }

    /**
     * Closes the sheet once a picked asset has been handed over.
     */
    public final void clearResources() {
        dismiss();
    }

    @Override
    public void showList(ArrayList<Asset> assets) {
        ExtRecyclerView<Asset, BaseViewHolder> rvAsset = (ExtRecyclerView<Asset, BaseViewHolder>) findViewCached(R.id.rvAsset);
        if (rvAsset != null) {
            rvAsset.setData(assets, true);
        }
    }

    @Override
    public void showTotal(Integer total) {
        AppCompatTextView tvTotal = (AppCompatTextView) findViewCached(R.id.tvTotal);
        if (tvTotal != null) {
            tvTotal.setText(getString(R.string.template_total_asset, String.valueOf(total != null ? total.intValue() : 0)));
        }
    }
}
