/*
 * Shows one asset's details as a single scrolling list of mixed row objects. onViewCreated reads
 * the asset from its arguments as JSON, registers one view delegate per row class on a
 * MultiTypeAdapter bound to the RecyclerView, and then calls onRefresh. onRefresh empties the row
 * lists and asks the presenter to search by the asset's code. The result comes back through
 * showResults, which appends rows to `items` in on-screen order and then notifies the adapter.
 * Views are looked up through a per-fragment cache that is cleared when the view is destroyed.
 */
package app.asset.detail;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.maintain.item.AssetInfo;
import app.asset.maintain.item.AssetInfoAdapter;
import app.asset.maintain.item.ExpandDelegate;
import app.asset.maintain.item.ExpandItem;
import app.asset.maintain.item.ExpandableItem;
import app.asset.maintain.item.InfoItem;
import app.asset.maintain.item.InfoItemAdapter;
import app.asset.maintain.item.LineDelegate;
import app.asset.maintain.item.LineItem;
import app.asset.maintain.item.QuantityDelegate;
import app.asset.maintain.item.QuantityItem;
import app.asset.maintain.item.SectionTitleAdapter;
import app.asset.maintain.item.SectionTitleItem;
import app.asset.maintain.item.StatusAdapter;
import app.asset.maintain.item.StatusItem;
import app.asset.maintain.item.TextItem;
import app.asset.maintain.item.TextItemAdapter;
import app.asset.maintain.item.TitleDelegate;
import app.asset.maintain.item.TitleInfoAdapter;
import app.asset.maintain.item.TreeItem;
import app.asset.enums.DatePeriod;
import app.asset.enums.EnergyMode;
import allocation.process.Asset;
import allocation.process.AssetDetailByLocationResponse;
import allocation.process.AssetDetailOtherResponse;
import allocation.process.AssetDetailResponse;
import allocation.process.DetailMaintainResponse;
import app.api.callback.PresenterContract;
import app.base.BaseListFragment;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.c.amisasset.R;
import androidx.core.os.BundleKt;
import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.Pair;

public final class AssetDetailFragment extends BaseListFragment implements AssetSearchView {

    public static final int defaultIndex = 0;
    /**
     * Backing list of the adapter: the adapter is built on this same instance, so rows must be
     * changed in place and the field never reassigned.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * One StatusItem per location detail, rebuilt on each refresh; these rows are collected here
     * and not put into `items` by showResults.
     */
    public final ArrayList<Object> maintainItems = new ArrayList<>();
    /**
     * Holds the single AssetInfo card built in showResults; like maintainItems, it is filled apart
     * from `items`.
     */
    public final ArrayList<Object> assetInfoItems = new ArrayList<>();
    /**
     * Asset parsed from the fragment arguments; only its assetCode is used, as the search key. It
     * stays null when the argument is absent, empty or unparsable.
     */
    public Asset item;
    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    public MultiTypeAdapter adapter;

    public AssetDetailFragment() {
        super();
    }

    @Override
    public PresenterContract createPresenter() {
        return new AssetSearchPresenter();
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_asset_detail;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_asset_info;
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        // All three lists are emptied before the search because showResults only appends; without
        // this, each refresh would add a second copy of every row.
        items.clear();
        maintainItems.clear();
        assetInfoItems.clear();
        ((AssetSearchContract) getPresenter()).searchAssets(item == null ? null : item.assetCode);
    }

    @Override
    public void showResults(AssetDetailResponse response) {
        // Only the first asset is shown. A missing or empty assets list leaves the asset null.
        Asset asset = null;
        if (response != null && response.assets != null && !response.assets.isEmpty()) {
            asset = response.assets.get(0);
        }
        // Rows are appended in display order: divider, header with name and code, divider,
        // quantity, divider, warranty rows, maintenance sections, then custom-field groups.
        items.add(new LineItem());
        items.add(new TreeItem(asset == null ? null : asset.name, asset == null ? null : asset.code,
                false));
        // Each field becomes a labelled InfoItem; with no asset every value is null, and the
        // purchase date is parsed and then formatted as a short date.
        assetInfoItems.add(new AssetInfo(
                new InfoItem(getString(R.string.title_asset_info_asset_type),
                        asset == null ? null : asset.assetType),
                new InfoItem(getString(R.string.title_asset_info_purchase),
                        FormatUtils.formatShortDate(FormatUtils.parseDate(asset == null ? null : asset.purchaseDate), null, 1)),
                new InfoItem(getString(R.string.title_number_contract),
                        asset == null ? null : asset.contractCode),
                new InfoItem(getString(R.string.title_supplier),
                        asset == null ? null : asset.supplier),
                new InfoItem(getString(R.string.title_serial),
                        asset == null ? null : asset.serialNumber),
                new InfoItem(getString(R.string.title_specification),
                        asset == null ? null : asset.specification)));
        items.add(new LineItem());

        Collection<AssetDetailByLocationResponse> details;
        // Total remaining quantity over all location details, with a null remainQuantity counted
        // as 0; for example, details holding 3, null and 5 give 8. It is null when there is no
        // response or no details list, and the quantity row then shows 0.
        Integer total = response == null || (details = response.details) == null ? null :
                Integer.valueOf(details.stream().mapToInt(it -> it.remainQuantity == null ? 0 :
                        it.remainQuantity).sum());
        if (response != null && response.details != null) {
            int index = 0;
            for (AssetDetailByLocationResponse detail : response.details) {
                // The background gives the location rows one rounded card. A single detail gets
                // all corners rounded; with three, the first gets rounded top corners, the middle
                // a plain white background, and the last rounded bottom corners. With two, they
                // get top and bottom.
                maintainItems.add(new StatusItem(detail.assetStatusID, detail.locationName,
                        detail.employeeName,
                        detail.usedOrganizationUnitName,
                        null,
                        detail.remainQuantity, index == 0 ? response.details.size() > 1 ?
                        R.drawable.bg_white_top_radius_6 : R.drawable.bg_white_radius_6 :
                        index == response.details.size() - 1 ? R.drawable
                        .bg_white_bottom_radius_6 : R.drawable.bg_window_white, 16));
                index++;
            }
        }
        items.add(new QuantityItem(total == null ? 0 : total, false, 0));
        items.add(new LineItem());
        if (asset == null) {
            asset = response == null || response.assets == null || response.assets.isEmpty() ? null : response.assets.get(0);
        }
        // Warranty period is shown as the raw asset value, while the expiry date is parsed and
        // reformatted like the other dates.
        items.add(new TextItem(getString(R.string.warranty_period), asset == null ? null :
                asset.warrantyPeriod));
        items.add(new TextItem(getString(R.string.title_asset_info_warranty_expired_date),
                FormatUtils.formatShortDate(FormatUtils.parseDate(asset == null ? null : asset.warrantyExpiredDate), null, 1)));
        // The warranty condition is read from the asset's custom-field map under
        // "WarrantyCondition"; Objects.toString with a null default yields null, not the text
        // "null", when the key is missing.
        items.add(new TextItem(getString(R.string.title_asset_info_warranty_condition),
                asset == null || asset.getCustomFields() == null ? null :
                        Objects.toString(asset.getCustomFields().get("WarrantyCondition"), null)));

        if (response != null && response.detailMaintain != null) {
            for (DetailMaintainResponse it : response.detailMaintain) {
                // One section title per maintenance plan, headed by the plan's description.
                SectionTitleItem title = new SectionTitleItem(it.description, false, null, null, 14);
                // Cycle text for the plan. When the repeat type is ANY, it is the formatted
                // repeatOptionNumber, a space, and the label of the repeat-option enum. Otherwise
                // it is the label of the repeat type, or an empty string when that type is null.
                String period = it.getRepeatTypeEnumCache() == DatePeriod.ANY ?
                        it.getRepeatOptionNumberEnumCache() == null ? "" :
                                FormatUtils.formatNumber(it.repeatOptionNumber, null, 0, null, false, 15) + " " + getString(it.getRepeatOptionNumberEnumCache().labelRes) :
                        it.getRepeatTypeEnumCache() == null ? "" :
                                getString(it.getRepeatTypeEnumCache().labelRes);
                // The maintain type picks which rows the section has: TIME rows are dates, WATTAGE
                // rows are quantities, and FLEX combines both. A null type, or one not matched by
                // the switch, sets no rows here.
                EnergyMode type = it.getMaintainTypeEnumCache();
                if (type != null) {
                    //noinspection EnumSwitchStatementWhichMissesCases
                    switch (type) {
                        case TIME:
                            // Collapsed, a time-based plan shows only the latest and next
                            // maintenance dates; expanded, it also shows the start date and the
                            // cycle text.
                            title.setCollapseItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_latest),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.lastMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_next_bias),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.nextMaintainDate), null, 1)))));
                            title.setExpandItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_start),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.startMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string
                                            .title_info_asset_maintain_by_time_cycle), period),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_latest),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.lastMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_next_bias),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.nextMaintainDate), null, 1)))));
                            break;
                        case WATTAGE:
                            // Each quantity is the formatted number followed by a space and the
                            // plan's unitName. The value stays null when the quantity itself is
                            // null.
                            title.setCollapseItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_latest),
                                            it.lastQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.lastQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                            it.nextQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.nextQuantity, null, 0, null, false, 15) + " " + it.unitName))));
                            // Expanded wattage view: first, latest, current, step and next
                            // quantities, in that order.
                            title.setExpandItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_first),
                                            it.quantityStart == null ? null :
                                                    FormatUtils.formatNumber(it.quantityStart, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_latest),
                                            it.lastQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.lastQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_current),
                                            it.quantity == null ? null : FormatUtils.formatNumber(it.quantity, null, 0, null, false, 15) +
                                                    " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next),
                                            it.quantityStep == null ? null :
                                                    FormatUtils.formatNumber(it.quantityStep, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                            it.nextQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.nextQuantity, null, 0, null, false, 15) + " " + it.unitName))));
                            break;
                        case FLEX:
                            // Collapsed flexible view mixes the latest date, the latest quantity,
                            // the next quantity and the next date.
                            title.setCollapseItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_time_latest),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.lastMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_latest),
                                            it.lastQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.lastQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                            it.nextQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.nextQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_next_bias),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.nextMaintainDate), null, 1)))));
                            // Expanded flexible view lists the start date and first quantity, the
                            // cycle, the latest date and quantity, the current quantity, the step,
                            // and the next quantity and date.
                            title.setExpandItems(new ArrayList<>(Arrays.asList(
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_start),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.startMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_first),
                                            it.quantityStart == null ? null :
                                                    FormatUtils.formatNumber(it.quantityStart, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_cycle), period),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_time_latest),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.lastMaintainDate), null, 1)),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_latest),
                                            it.lastQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.lastQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_current),
                                            it.quantity == null ? null : FormatUtils.formatNumber(it.quantity, null, 0, null, false, 15) +
                                                    " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next),
                                            it.quantityStep == null ? null :
                                                    FormatUtils.formatNumber(it.quantityStep, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_wattage_next_bias),
                                            it.nextQuantity == null ? null : FormatUtils.formatNumber
                                                    (it.nextQuantity, null, 0, null, false, 15) + " " + it.unitName),
                                    new InfoItem(getString(R.string.title_info_asset_maintain_by_time_next_bias),
                                            FormatUtils.formatShortDate(FormatUtils.parseDate(it.nextMaintainDate), null, 1)))));
                            break;
                    }
                }
                // Only the title and its collapsed rows go into the list directly, followed by an
                // ExpandItem that holds the title. The expanded rows stay on the title object for
                // the expand toggle to use.
                items.add(title);
                items.addAll(title.collapseItems);
                items.add(new ExpandItem(title));
            }
        }

        // Custom-field values for every group are looked up in this asset's custom-field map.
        Asset finalItem = asset;
        if (response != null && response.detailInfoOther != null) {
            for (AssetDetailOtherResponse it : response.detailInfoOther) {
                // only groups that actually define custom fields are shown
                if (it.customField != null && it.customField.length() != 0) {
                    // The group type selects the heading: "General" uses a fixed title, while
                    // "Type" and "Category" put the group name into a template. Any other type
                    // adds nothing. Objects.equals makes a null type simply match none of these.
                    if (Objects.equals(it.type, "General")) {
                        items.add(new ExpandableItem(getString(R.string
                                .general_info), false, it.getCustomFieldObject() == null ? null :
                                it.getCustomFieldObject().toDisplayItems(getHostActivity(),
                                        finalItem == null ? null :
                                                finalItem.getCustomFields()), 2));
                    } else if (Objects.equals(it.type, "Type")) {
                        items.add(new ExpandableItem(getString(R.string.template_title_asset_type_custom,
                                it.name), false, it.getCustomFieldObject() == null ? null :
                                it.getCustomFieldObject().toDisplayItems(getHostActivity(),
                                        finalItem == null ? null :
                                                finalItem.getCustomFields()), 2));
                    } else if (Objects.equals(it.type, "Category")) {
                        items.add(new ExpandableItem(getString(R.string
                                .template_title_asset_category_custom, it.name), false,
                                it.getCustomFieldObject() == null ? null : it.getCustomFieldObject
                                        ().toDisplayItems(getHostActivity(), finalItem == null ?
                                        null : finalItem.getCustomFields()), 2));
                    }
                }
            }
        }
        // The list is rebuilt from scratch on each result, so the whole adapter is refreshed
        // rather than individual ranges.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the asset arrives as JSON; an empty or unparsable value leaves it null
        Bundle arguments = getArguments();
        String json;
        Asset parsed = null;
        // The argument key must match the one written by createArguments; a missing bundle,
        // missing key or empty string leaves the asset null.
        if (arguments != null && (json = arguments.getString("KEY_DATA")) != null && json.length() != 0) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient parsing accepts JSON that strict Gson would reject.
                gsonBuilder.setLenient();
                parsed = gsonBuilder.create().fromJson(json, Asset.class);
            } catch (Exception exception) {
                parsed = null;
            }
        }
        item = parsed;
        // The adapter wraps `items` itself, and each row class appended in showResults needs its
        // own registration below; an unregistered class would have no delegate to render it.
        adapter = new MultiTypeAdapter(items);

        // Listeners that react to row interaction receive this fragment, so they can reach its
        // lists and adapter.
        adapter.register(TreeItem.class, new TitleInfoAdapter(new ToggleChildrenListener(this)));
        adapter.register(AssetInfo.class, new AssetInfoAdapter(null, 1));
        adapter.register(InfoItem.class, new InfoItemAdapter());
        adapter.register(LineItem.class, new LineDelegate());
        adapter.register(ExpandItem.class, new ExpandDelegate(new ToggleNodeListener(this)));
        adapter.register(QuantityItem.class, new QuantityDelegate(new ToggleSectionListener(this)));
        adapter.register(SectionTitleItem.class, new SectionTitleAdapter(null, 1));
        adapter.register(ExpandableItem.class, new TitleDelegate(new
                ToggleNodeFlagListener(this)));
        adapter.register(StatusItem.class, new StatusAdapter());
        adapter.register(TextItem.class, new TextItemAdapter());

        RecyclerView rvInfoAsset = (RecyclerView) findViewCached(R.id.rvInfoAsset);
        // The adapter is attached before onRefresh, so rows delivered by the search land in a list
        // that is already bound.
        rvInfoAsset.setAdapter(adapter);
        ((RecyclerView) findViewCached(R.id.rvInfoAsset)).setHasFixedSize(true);
        // onRefresh has to come after the adapter is created, because showResults calls
        // notifyDataSetChanged on it.
        onRefresh();

        ((RecyclerView) findViewCached(R.id.rvInfoAsset)).addOnScrollListener(new
                ArrowScrollListener(this));
        // Tapping the arrow card runs ScrollTopClick with this fragment; the scroll listener added
        // above also gets the fragment.
        CardView cvArrowTop = (CardView) findViewCached(R.id.cvArrowTop);
        ViewExtensionsKt.onClick(cvArrowTop, new ScrollTopClick(this));
    }

    /**
     * Returns null if called before onViewCreated.
     */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied to stop them
        // being returned after the view is recreated.
        clearViewCache();
    }

    /**
     * Lazily created map from view id to the View found for it.
     */
    public HashMap viewCache20;

    @Override
    public void clearViewCache() {
        if (viewCache20 != null) {
            viewCache20.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        // The cache is created on first lookup, so clearViewCache before any lookup has nothing to
        // clear.
        if (viewCache20 == null) {
            viewCache20 = new HashMap();
        }
        View view = (View) viewCache20.get(i);
        // A miss searches the fragment's root view and stores the result; a null result is stored
        // as well, but since get then returns null, that id is searched again on the next call.
        if (view == null) {
            View view2 = getView();
            // Without a view, null is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache20.put(i, view);
        }
        return view;
    }

    public static final Bundle createArguments(Asset item) {
        // The asset is passed as a JSON string under "KEY_DATA", which onViewCreated parses back
        // into an Asset.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair<>("KEY_DATA", FormatUtils.toJson(item))});
        return bundle;
    }

}
