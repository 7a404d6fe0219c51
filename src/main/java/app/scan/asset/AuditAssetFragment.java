package app.scan.asset;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import allocation.process.Asset;
import allocation.process.AuditDTOResponse;
import app.api.callback.ViewContract;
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

import vn.com.cyretro.c.amisasset.screen.AuditActivity;

/**
 * Sheet over the audit's scan screen for choosing an asset by hand: the assets of the audited
 * location (AuditActivity.auditData / locationData) whose code or name holds the typed text, each
 * with its counted and booked quantity, a page at a time. A picked asset goes to callback
 * (ReturnCallback); "New asset" hands over null, for an asset that matches none.
 */
public final class AuditAssetFragment extends BaseMvpBottomSheet<AssetView, AssetPageView> implements AssetView {
    public Function1<Asset, Unit> callback;
    public EnterAssetAdapter adapter;

    @Override
    public AssetPageView createPresenter() {
        return new ObjectUsagePresenter();
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_audit_asset_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ReturnCallback onPicked = new ReturnCallback(this);
        this.adapter = new EnterAssetAdapter(getHostActivity(), new ArrayList<>(), true, (Function1) onPicked);
        ExtRecyclerView rvAsset = (ExtRecyclerView) findViewCached(R.id.rvAsset);
        rvAsset.setAdapter(this.adapter);
        rvAsset.setLoadMoreCallback((Function0) new CloseCallback(this));
        rvAsset.setRefreshCallback(() -> {
            reloadAuditAssets();
            return Unit.INSTANCE;
        });
        rvAsset.setupRecyclerView();
        ((SearchView) findViewCached(R.id.svSearchView)).setQueryListener(query -> {
            reloadAuditAssets();
            return Unit.INSTANCE;
        });
        ViewContract.ViewExtensionsKt.onClick(findViewCached(R.id.tvAction), it -> {
            onPicked.invoke(null);
            return Unit.INSTANCE;
        });
        reloadAuditAssets();
    }

    private void reloadAuditAssets() {
        ((ExtRecyclerView) findViewCached(R.id.rvAsset)).resetPaging(true);
        loadAuditAssets();
    }

    /**
     * The next page of the location's assets: its offset is the number already shown.
     */
    public final void loadAuditAssets() {
        ExtRecyclerView rvAsset = (ExtRecyclerView) findViewCached(R.id.rvAsset);
        String query = ((SearchView) findViewCached(R.id.svSearchView)).getQuery();
        AuditDTOResponse audit = AuditActivity.auditData;
        AuditDTOResponse location = AuditActivity.locationData;
        getPresenter().showAssets(rvAsset.getItemCount(), query, audit != null ? audit.auditId : null,
                location != null ? location.locationId : null);
    }

    /**
     * Closes the sheet once the choice has been handed over.
     */
    public final void finishSelection() {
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
