/*
 * Shows how one audited asset's book records compare with what was found on site, as a list of
 * form rows. The asset arrives as JSON in the fragment arguments. onViewCreated parses it, wires
 * the RecyclerView adapter and asks the presenter for either the external-asset record (stock type
 * 2) or the audit detail by asset code. The presenter's callbacks then call showAuditData or
 * showAsset, which build a FormItem list and append it to the adapter, or refresh, which removes
 * the adapter's loading row. Views found by id are cached in a map that is emptied when the view
 * is destroyed.
 */
package app.audit.diffasset;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import allocation.process.Asset;
import allocation.process.DetailAuditResponse;

import app.api.callback.PresenterContract;
import app.asset.enums.AssetInfoField;
import app.audit.asset.detail.AuditDetailByAssetAdapter;
import app.base.BaseMvpFragment;
import app.model.item.FormItem;
import app.ui.click.FormatUtils;
import app.ui.toast.decor.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.stream.Collectors;

import vn.com.cyretro.c.amisasset.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Màn hình kết quả đối sánh bên tab chênh lệch
 */
public final class AuditDetailFragment extends BaseMvpFragment<AuditDetailView, AuditPresenterContract> implements AuditDetailView {
    /**
     * Created in onViewCreated; showAuditData, showAsset and refresh all use it, so they must not
     * run before that.
     */
    public AuditDetailByAssetAdapter adapterAfter;
    /**
     * Asset parsed from the arguments; null when the JSON is missing, empty or fails to parse.
     */
    public Asset asset;

    /**
     * Stores the asset as JSON under KEY_DATA, which onViewCreated reads back with a lenient Gson
     * parser.
     */
    public static AuditDetailFragment newInstance(Asset data) {
        Bundle args = new Bundle();
        AuditDetailFragment fragment = new AuditDetailFragment();
        args.putString("KEY_DATA", FormatUtils.toJson(data));
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_audit_result;
    }

    /**
     * Builds the comparison rows. Type, code and name come from the response's asset, while the
     * quantity, status, usage and location rows come from the first entry of detailsAudit. Each
     * book/real pair becomes two rows when the values differ and one combined row when they match.
     * External assets take a separate quantity path and skip the status, usage and location
     * sections. Specification and description always close the list.
     */
    @Override
    public void showAuditData(DetailAuditResponse response) {
        AssetInfoField line = AssetInfoField.LINE;
        AssetInfoField quantity = AssetInfoField.QUANTITY;
        Asset assetDetail = response != null ? response.asset : null;
        ArrayList<FormItem> items = CollectionsKt.arrayListOf(
                new FormItem<>(AssetInfoField.ASSET_TYPE, assetDetail, false, null, null, null,60),
                new FormItem<>(AssetInfoField.ASSET_CODE, assetDetail, false, null, null, null,60),
                new FormItem<>(AssetInfoField.ASSET_NAME, assetDetail, false, null, null, null,60)
        );

        // Only the first detail entry is compared; getOrNull yields null for an empty list, and
        // each later read guards against that.
        Asset item = response != null && response.detailsAudit != null ? CollectionsKt.getOrNull(response.detailsAudit, 0) : null;

        // isExternal() may be null, and comparing against TRUE treats null as not external;
        // reaching this branch also means response is non-null, since assetDetail came from it.
        if (Intrinsics.areEqual(assetDetail != null ? assetDetail.isExternal() : null, Boolean.TRUE)) {
            // Keeps entries where any of quantity, condition, owner, department or manager differs
            // between book and real. For example, an entry with quantityInBook 3 and
            // quantityInReal 2 is kept even if everything else matches.
            ArrayList<Asset> list = response.detailsAudit != null ?
                    new ArrayList(response.detailsAudit.stream().filter(Objects::nonNull)
                            .filter(detail -> !Intrinsics.areEqual(detail.quantityInBook, detail.quantityInReal)
                                    || !Intrinsics.areEqual(detail.conditionInBook, detail.conditionInReal)
                                    || !Intrinsics.areEqual(detail.ownerInBook, detail.ownerInReal)
                                    || !Intrinsics.areEqual(detail.departmentInBook, detail.departmentInReal)
                                    || !Intrinsics.areEqual(detail.managerInBook, detail.managerInReal)
                            ).collect(Collectors.toList())) : null;

            boolean isNullOrEmpty = list == null || list.isEmpty();
            // With differing entries, one STATUS_BY_QUANTITY row per entry is shown between two
            // LINE rows.
            if (!isNullOrEmpty) {
                // show từng trường
                items.add(new FormItem<>(line, null, false, null, null, null,60));

                for (Asset asset : list) {
                    items.add(new FormItem<>(AssetInfoField.STATUS_BY_QUANTITY, asset, false, null, null, null,60));
                }
                items.add(new FormItem<>(line, null, false, null, null, null,60));
            } else {
                // With no differences, the first entry is copied with the sum of quantityInBook
                // over all entries passed into the copy, and null entries or quantities count as
                // 0; for example 2, null and 5 give 7. The copy feeds a single QUANTITY row, and
                // with no first entry that row gets null.
                Asset copy = item != null ? Asset.copy(item,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                        response.detailsAudit != null ? response.detailsAudit.stream().map(asset -> asset != null && asset.quantityInBook != null ? asset.quantityInBook : 0).reduce(0, (a, b) -> a+b) : null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        -1, -1, -17, 1073741823) : null;
                items.add(new FormItem<>(quantity, copy, false, null, null, null,60));
            }
        } else {
            // Differing book and real quantities give two rows, otherwise one QUANTITY row; with
            // no detail entry both sides are null, so the single row is used.
            if (!Intrinsics.areEqual(item != null ? item.quantityInBook : null, item != null ? item.quantityInReal : null)) {
                items.add(new FormItem<>(AssetInfoField.QUANTITY_IN_BOOK, item, false, null, null, null, 60));
                items.add(new FormItem<>(AssetInfoField.QUANTITY_IN_REAL, item, false, null, null, null, 60));
            } else {
                items.add(new FormItem<>(quantity, item, false, null, null, null,60));
            }
        }

        boolean isExternal = Intrinsics.areEqual(assetDetail != null ? assetDetail.isExternal() : null, Boolean.TRUE);
        if (!isExternal) {
            // When item is null both sides are null, so the single STATUS_NORMAL row is chosen.
            if ((item != null ? item.getStatusInBook() : null) != (item != null ? item.getStatusInReal() : null)) {
                items.add(new FormItem<>(AssetInfoField.STATUS_IN_BOOK, item, false, null, null, null, 60));
                items.add(new FormItem<>(AssetInfoField.STATUS_IN_REAL, item, false, null, null, null, 60));
            } else {
                items.add(new FormItem<>(AssetInfoField.STATUS_NORMAL, item, false, null, null, null, 60));
            }
        }

        // Recomputed from the same asset before each section, so it has the same value throughout
        // the method.
        isExternal = Intrinsics.areEqual(assetDetail != null ? assetDetail.isExternal() : null, Boolean.TRUE);
        if (!isExternal) {
            if (!((item != null ? item.getUsageStatus() : null) == (item != null ? item.getUsageStatus() : null) &&
                    Intrinsics.areEqual(item != null ? item.usageInBook : null, item != null ? item.usageInReal : null) &&
                    Intrinsics.areEqual(item != null ? item.noteInReal : null, item != null ? item.noteInBook : null))) {
                // show từng
                items.add(new FormItem<>(AssetInfoField.OBJECT_USAGE_IN_BOOK, item, false, null, null, null, 60));
                items.add(new FormItem<>(AssetInfoField.OBJECT_USAGE_IN_REAL, item, false, null, null, null, 60));
            } else {
                items.add(new FormItem<>(AssetInfoField.OBJECT_USAGE, item, false, null, null, null, 60));
            }
        }

        isExternal = Intrinsics.areEqual(assetDetail != null ? assetDetail.isExternal() : null, Boolean.TRUE);
        if (!isExternal) {
            // Same pattern for location: two rows when locationInBook and locationInReal differ,
            // otherwise one ASSET_LOCATION row.
            if (!Intrinsics.areEqual(item != null ? item.locationInBook : null, item != null ? item.locationInReal : null)) {
                items.add(new FormItem<>(AssetInfoField.ASSET_LOCATION_IN_BOOK, item, false, null, null, null, 60));
                items.add(new FormItem<>(AssetInfoField.ASSET_LOCATION_IN_REAL, item, false, null, null, null, 60));
            } else {
                items.add(new FormItem<>(AssetInfoField.ASSET_LOCATION, item, false, null, null, null, 60));
            }

        }
        items.add(new FormItem<>(AssetInfoField.SPECIFICATION, assetDetail, false, null, null, null, 60));
        items.add(new FormItem<>(AssetInfoField.DESCRIPTION, assetDetail, false, null, null, null, 60));
        // Rows are appended to whatever the adapter already holds.
        adapterAfter.addItems(items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter exists before the request below is sent, so the callbacks always have it to
        // add rows to.
        adapterAfter = new AuditDetailByAssetAdapter(this.getHostActivity(), null);

        Bundle arg = getArguments();
        String jsonData = arg!= null ? arg.getString("KEY_DATA") : null;
        Asset data = null;
        // A parse exception is caught and leaves data null, so the request below is still made,
        // with null arguments.
        if (jsonData != null && jsonData.length() != 0) {
            try {
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.setLenient();
                data = (Asset) builder.create().fromJson(jsonData, Asset.class);
            } catch (Exception ex) {

            }
        }
        this.asset = data;


        // Found through findViewCached, which also stores it for later calls.
        RecyclerView rvData = (RecyclerView) this.findViewCached(R.id.rvData);
        rvData.setAdapter(adapterAfter);

        int line = rvData.getResources().getDimensionPixelSize(R.dimen.line);
        rvData.addItemDecoration(new ItemOffsetDecoration(line));
        rvData.setHasFixedSize(true);
        adapterAfter.resetItems(true);

        Integer stockType = asset != null ? asset.stockType : null;

        // Stock type 2 loads the external asset by its numeric id, parsed with toIntOrNull so a
        // non-numeric id becomes null. Any other stock type, including null, loads the audit
        // detail by asset code.
        if (stockType != null && stockType == 2)
            getPresenter().loadDetailByStatus(asset != null && asset.assetId != null ? kotlin.text.StringsKt.toIntOrNull(asset.assetId) : null);
        else {
            getPresenter().loadDetailByAssetCode(asset != null ? asset.assetCode : null);
        }

        // The title is the asset name, or null when parsing failed.
        setTitle(asset != null ? asset.assetName : null);

    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void refresh() {
        // The callbacks call this after every message, whether or not one was shown, to drop the
        // loading row.
        adapterAfter.removeLoadingItem();
    }

    /**
     * Rows for a single external-asset record: fixed type, code, name and quantity, then a status
     * row chosen by isExternal (null counts as not external), then location, specification and
     * description. Unlike showAuditData, it shows no book/real pairs.
     */
    @Override
    public void showAsset(Asset asset) {
        ArrayList<FormItem> items = CollectionsKt.arrayListOf(new FormItem<>(AssetInfoField.ASSET_TYPE, asset, false, null, null, null, 60),
                new FormItem<>(AssetInfoField.ASSET_CODE, asset, false, null, null, null, 60),
                new FormItem<>(AssetInfoField.ASSET_NAME, asset, false, null, null, null, 60));
        items.add(new FormItem<>(AssetInfoField.QUANTITY, asset, false, null, null, null,60));
        if (Intrinsics.areEqual(asset != null ? asset.isExternal() : null, Boolean.TRUE)) {
            items.add(new FormItem<>(AssetInfoField.STATUS_EXTERNAL, asset, false, null, null, null,60));
        } else {
            items.add(new FormItem<>(AssetInfoField.STATUS_NORMAL, asset, false, null, null, null,60));
        }

        items.add(new FormItem<>(AssetInfoField.ASSET_LOCATION, asset, false, null, null, null, 60));
        items.add(new FormItem<>(AssetInfoField.SPECIFICATION, asset, false, null, null, null,60));
        items.add(new FormItem<>(AssetInfoField.DESCRIPTION, asset, false, null, null, null,60));

        adapterAfter.addItems(items);
    }

    @Override
    public AuditPresenterContract createPresenter() {
        return new AuditDetailPresenter();
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_after_audit_detail_by_diff_asset;
    }

    /**
     * Cache các view đã tìm theo id
     */
    public HashMap viewCache;

    /**
     * Only empties the map; the next findViewCached call fills it again from the current view.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns a view by id, looking it up under getView() on first use and caching it. It returns
     * null without caching when the fragment has no view. A lookup that yields null is stored, but
     * because a stored null reads as a miss, the lookup is retried on the next call.
     */
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed, so references to the old view hierarchy are not
        // handed out for a new one.
        this.clearViewCache();
    }
}
