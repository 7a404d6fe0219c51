/*
 * Shows organization units as a drill-down tree with a search box, with a list of allocation
 * requests above it. The organization-tree result reaches showEmployees, which builds the node
 * lists: all items, roots, nodes with children, children grouped by parent id, and the
 * displayedItems of the open level. The request result reaches showTree. applyFilter is the one
 * place that fills both adapters from this state and the search text. Click handlers change
 * displayedItems and selectedItem and then call applyFilter, and onRefresh clears every list
 * before reloading.
 */
package alloc.tree;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.choose.ChooseAllocationFragment;
import app.location.tree.LocationTreeAdapter;
import app.location.tree.MultiLevelTreeAdapter;
import app.api.callback.PresenterContract;
import app.base.adapters.BaseListAdapter;
import app.base.BaseListFragment;
import app.allocation.event.CategoryReport;
import app.asset.filter.AssetListParams;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationResponse;
import app.ui.focus.AppHelper;
import app.ui.click.FormatUtils;

import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;

public final class DepartmentSelectFragment
extends BaseListFragment
implements TreeView {

    public static final int defaultIndex = 0;
    /**
     * Read from the fragment arguments. When it is true, the request list is loaded and tapping a
     * leaf opens the allocation screen instead of returning a result.
     */
    public boolean isForAllocation;
    public LocationTreeAdapter adapter;
    public MultiLevelTreeAdapter adapterSuggestion;
    /**
     * Raw units from every showEmployees call since the last refresh. Click handlers look up the
     * full unit here by id.
     */
    public final ArrayList<OrganizationUnitResponse> allAssets = new ArrayList();
    /**
     * Every node built from the last tree result, at all levels. A keyword search scans this list.
     */
    public final ArrayList<AssetListParams> items = new ArrayList();
    /**
     * Nodes whose count equals the lowest level found in the last result.
     */
    public final ArrayList<AssetListParams> rootItems = new ArrayList();
    /**
     * Nodes whose active flag is set, meaning at least one child is grouped under their ownerId.
     * Used to find a node's parent when it is closed.
     */
    public final ArrayList<AssetListParams> childItems = new ArrayList();
    /**
     * Nodes of the currently open level, shown when the search text is empty.
     */
    public final ArrayList<AssetListParams> displayedItems = new ArrayList();
    /**
     * Nodes grouped by the value in their limit field, which holds the parent id passed to the
     * constructor.
     */
    public final HashMap<Integer, ArrayList<AssetListParams>> itemsByParent = new HashMap();
    /**
     * The opened node, or null at the top level. When there is no keyword it is added as a row
     * above displayedItems.
     */
    public AssetListParams selectedItem;
    /**
     * Request list from the last showTree call. It is kept unfiltered so that each keyword change
     * filters the full set again.
     */
    public ArrayList<RequestAllocationResponse> suggestions;
    /**
     * Views keyed by resource id. findViewCached fills it lazily and clearViewCache empties it.
     */
    public HashMap viewCache;

    @Override
    public void onRefresh() {
        // Every list is cleared first, because showEmployees only appends to rootItems,
        // childItems, displayedItems and itemsByParent.
        this.allAssets.clear();
        this.items.clear();
        this.rootItems.clear();
        this.childItems.clear();
        this.displayedItems.clear();
        this.itemsByParent.clear();
        BaseListAdapter adapter = this.adapter;
        adapter.resetItems(true);
        BaseListAdapter.resetItemsWithDefault(this.adapterSuggestion, false, 1, null);
        this.findViewCached(R.id.tvAllSuggest).setVisibility(View.GONE);
        this.findViewCached(R.id.rvDataSuggestion).setVisibility(View.GONE);
        // The request list is fetched only in allocation mode, while the organization tree is
        // fetched on every refresh.
        if (this.isForAllocation) {
            ((TreeContract) this.getPresenter()).loadAllAssets();
        }
        ((TreeContract) this.getPresenter()).loadSuggestions();
        // Every refresh sets an empty fragment result, keyed by ChooseAllocationFragment's simple
        // name.
        String simpleName = ChooseAllocationFragment.class.getSimpleName();
        FragmentKt.setFragmentResult(this, simpleName, BundleKt.bundleOf());
    }

    /**
     * Rebuilds both lists from the current state. With a keyword it searches items at every level,
     * and without one it shows the selected node followed by displayedItems. The request list is
     * filtered by the same keyword, and its header and list are hidden when nothing matches.
     */
    public final void applyFilter() {
        String query = ((SearchView) this.findViewCached(R.id.svSearchView)).getQuery();
        String normalized = "";
        if (query != null && query.length() != 0) {
            // Strip diacritics so the search ignores accents
            String decomposed = Normalizer.normalize(query, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
            // NFD splits accented letters into a base letter plus combining marks, and the pattern
            // removes those marks. For example, the query "Hà " becomes "Ha " and then "Ha" after
            // the trim below.
            normalized = pattern.matcher(decomposed).replaceAll("");
        }
        // A query of only spaces trims to an empty keyword, so it counts as no search.
        String keyword = StringsKt.trim((CharSequence) normalized).toString();
        BaseListAdapter.resetItemsWithDefault(this.adapter, false, 1, null);
        // There are three cases: a keyword is present (search mode), a node is opened with no
        // keyword (drill-down mode), or neither holds (the plain displayedItems list).
        if (this.selectedItem != null || (keyword != null && keyword.length() != 0)) {
            ArrayList displayed;
            if (keyword == null || keyword.length() == 0) {
                AssetListParams selected = this.selectedItem;
                Integer count;
                int level;
                // The selected node's count becomes the adapter's selected level. A null node or
                // null count falls back to 0.
                if (selected != null && (count = selected.count) != null) {
                    level = count;
                } else {
                    level = 0;
                }
                this.adapter.setSelectedLevel(level);
                this.adapter.addItem(this.selectedItem);
                displayed = this.displayedItems;
            } else {
                // Search results mix levels, so the selected level is set to Integer.MAX_VALUE and
                // no header row is added.
                this.adapter.setSelectedLevel(Integer.MAX_VALUE);
                ArrayList filtered = new ArrayList<>();
                for (AssetListParams it : this.items) {
                    AppHelper helper = AppHelper.INSTANCE;
                    // A node matches when its description or name, with accents removed, contains
                    // the keyword, ignoring case.
                    if (StringsKt.contains(helper.removeAccents(it != null ? it.description : null), keyword, true)
                            || StringsKt.contains(helper.removeAccents(it != null ? it.name : null), keyword, true)) {
                        filtered.add(it);
                    }
                }
                displayed = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) filtered);
            }
            BaseListAdapter adapter = this.adapter;
            adapter.addItems(displayed);
        } else {
            BaseListAdapter adapter = this.adapter;
            adapter.addItems(this.displayedItems);
        }
        BaseListAdapter.resetItemsWithDefault(this.adapterSuggestion, false, 1, null);
        ArrayList<RequestAllocationResponse> suggestions = this.suggestions;
        // Without a keyword the full request list is kept unchanged.
        if (!(keyword == null || keyword.length() == 0)) {
            List filtered;
            if (this.suggestions != null) {
                ArrayList matched = new ArrayList<>();
                for (RequestAllocationResponse it : this.suggestions) {
                    AppHelper helper = AppHelper.INSTANCE;
                    // A request matches on its unit name or unit code, with accents removed,
                    // ignoring case.
                    if (StringsKt.contains(helper.removeAccents(it != null ? it.organizationUnitName : null), keyword, true)
                            || StringsKt.contains(helper.removeAccents(it != null ? it.organizationUnitCode : null), keyword, true)) {
                        matched.add(it);
                    }
                }
                filtered = CollectionsKt.toMutableList((java.util.Collection) matched);
            } else {
                filtered = null;
            }
            suggestions = filtered instanceof ArrayList ? (ArrayList) filtered : null;
        }
        if (suggestions != null && !suggestions.isEmpty()) {
            this.findViewCached(R.id.tvAllSuggest).setVisibility(View.VISIBLE);
            this.findViewCached(R.id.rvDataSuggestion).setVisibility(View.VISIBLE);
            AppCompatTextView tvAllSuggest = (AppCompatTextView) this.findViewCached(R.id.tvAllSuggest);
            // The header text is filled with the formatted number of requests being shown.
            tvAllSuggest.setText(this.getString(R.string.template_employee_request_allocation,
                    FormatUtils.formatNumber(Integer.valueOf(suggestions.size()), null, 0, null, false, 15)));
            BaseListAdapter adapterSuggestion = this.adapterSuggestion;
            adapterSuggestion.addItems(suggestions);
        } else {
            this.findViewCached(R.id.tvAllSuggest).setVisibility(View.GONE);
            this.findViewCached(R.id.rvDataSuggestion).setVisibility(View.GONE);
        }
    }

    /**
     * Turns a tree result into nodes. A null list is ignored, while an empty list clears items and
     * still runs applyFilter. Each node's level comes from the slashes in its code id, and nodes
     * are grouped by parent id. Nodes at the lowest level become roots, and a single root is
     * opened at once.
     */
    @Override
    public void showEmployees(ArrayList<OrganizationUnitResponse> arrayList) {
        if (arrayList != null) {
            // In allocation mode the tvAll view becomes visible once a result arrives.
            if (this.isForAllocation) {
                this.findViewCached(R.id.tvAll).setVisibility(View.VISIBLE);
            }
            if (!arrayList.isEmpty()) {
                this.allAssets.addAll(arrayList);
            }
            this.items.clear();
            int minLevel = Integer.MAX_VALUE;
            ArrayList container = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (OrganizationUnitResponse unit : arrayList) {
                // The level is the number of '/' in the code id, less two
                String codeId;
                int level;
                if (unit != null && (codeId = unit.vendorCodeId) != null) {
                    level = 0;
                    for (int i = 0; i < codeId.length(); i++) {
                        if (Objects.equals(String.valueOf(codeId.charAt(i)), "/")) {
                            level++;
                        }
                    }
                } else {
                    level = 0;
                }
                // For example, a code id with four slashes gives 4 - 2 = 2. One with a single
                // slash, or a null code id, gives a negative value that is clamped to 0.
                level -= 2;
                if (level < 0) {
                    level = 0;
                }
                // For a level-0 node, true is passed in place of the unit's isParent value and
                // null in place of its parentId. Deeper nodes get both values from the unit.
                AssetListParams node = new AssetListParams(unit != null ? unit.organizationUnitId : null,
                        unit != null ? unit.organizationUnitCode : null, unit != null ? unit.organizationUnitName : null,
                        Integer.valueOf(level),
                        level == 0 ? true : Objects.equals(unit != null ? unit.isParent : null, Boolean.TRUE), false,
                        level != 0 && unit != null ? unit.parentId : null, false, false, 416);
                // The smallest level is tracked, so roots are found even when no unit sits at
                // level 0.
                if (level < minLevel) {
                    minLevel = level;
                }
                Integer parentId = node.limit;
                // The node is added to the list for its limit value, and that list is created on
                // first use. For example, two nodes with limit 5 end up in one list under key 5.
                if (parentId != null) {
                    if (this.itemsByParent.get(parentId) == null) {
                        this.itemsByParent.put(node.limit, new ArrayList<>());
                    }
                    ArrayList<AssetListParams> siblings = this.itemsByParent.get(node.limit);
                    if (siblings != null) {
                        siblings.add(node);
                    }
                }
                container.add(node);
            }
            this.items.addAll(container);
            for (AssetListParams it : this.items) {
                if (it != null) {
                    // A node is active when at least one node is grouped under its ownerId. Only
                    // active nodes are added to childItems.
                    Collection<AssetListParams> children = this.itemsByParent.get(it.ownerId);
                    it.active = !(children == null || children.isEmpty());
                }
                Integer count = it != null ? it.count : null;
                // Roots are found by comparing count with minLevel. For example, if the shallowest
                // units have level 1, every node with count 1 is a root.
                if (count != null && count.intValue() == minLevel) {
                    this.rootItems.add(it);
                }
                if (it != null && it.active) {
                    this.childItems.add(it);
                }
            }
            // displayedItems is only appended to here. With several roots, the roots form the top
            // level and nothing is selected.
            if (this.rootItems.size() == 1) {
                // A single root is opened right away
                AssetListParams root = CollectionsKt.firstOrNull(this.rootItems);
                this.selectedItem = root;
                // A single root without children is still selected, but nothing is added to
                // displayedItems, so only its header row shows.
                if (root != null && root.active) {
                    root.favorite = true;
                    ArrayList<AssetListParams> children = this.itemsByParent.get(root.ownerId);
                    if (children != null) {
                        this.displayedItems.addAll(children);
                    }
                }
            } else {
                this.displayedItems.addAll(this.rootItems);
                this.selectedItem = null;
            }
            // applyFilter then pushes the new state into both adapters.
            this.applyFilter();
        }
    }

    /**
     * Runs once the view exists, because findViewCached depends on getView. Taps on the tree go to
     * ItemClickHandler, taps on request rows go to SuggestionClickHandler, and query changes go to
     * ClearSelectionOnSearch.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = this.getArguments();
        this.isForAllocation = arguments != null && arguments.getBoolean("KEY_IS_FOR_ALLOCATION", false);
        this.adapter = new LocationTreeAdapter(this.getHostActivity(), null, new ItemClickHandler(this));
        RecyclerView rvData = (RecyclerView) this.findViewCached(R.id.rvData);
        rvData.setAdapter(this.adapter);
        ((RecyclerView) this.findViewCached(R.id.rvData)).setHasFixedSize(true);
        this.adapterSuggestion = new MultiLevelTreeAdapter(this.getHostActivity(), null, new SuggestionClickHandler(this));
        RecyclerView rvDataSuggestion = (RecyclerView) this.findViewCached(R.id.rvDataSuggestion);
        rvDataSuggestion.setAdapter(this.adapterSuggestion);
        ((RecyclerView) this.findViewCached(R.id.rvDataSuggestion)).setHasFixedSize(true);
        ((SearchView) this.findViewCached(R.id.svSearchView)).setQueryListener(new ClearSelectionOnSearch(this));
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public PresenterContract createPresenter() {
        return new DepartmentSelectPresenter();
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_department;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks a view up once per id and reuses it. It returns null while the fragment has no view,
     * and an id that is not found is cached as null and looked up again next time.
     */
    @Override
    public View findViewCached(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(n);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unregister pairs with the registration in onViewCreated. The cache is cleared
        // because its views belong to the destroyed layout.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * A CategoryReport reloads the data only after something has loaded. An event that arrives
     * before the first load does nothing.
     */
    @Subscribe
    public final void onEvent(CategoryReport categoryReport) {
        if (!this.items.isEmpty()) {
            this.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first resume, and again on any later resume while items is still empty, for
        // example after an empty result.
        if (this.items.isEmpty()) {
            this.onRefresh();
        }
    }

    /**
     * Stores the request list and filters again, so the list reflects the current search text.
     */
    @Override
    public void showTree(ArrayList<RequestAllocationResponse> arrayList) {
        this.suggestions = arrayList;
        this.applyFilter();
    }
}
