/*
 * Handles taps on tree rows, and receives the node and a boolean flag. When the flag is false, the
 * unit is picked. In allocation mode the full unit is stored for the allocation screen, which is
 * then opened; otherwise the unit is returned as JSON through a fragment result. When the flag is
 * true, the node is opened, or closed with a step back to its parent, and then applyFilter runs.
 */
package alloc.tree;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.detail.presenter.ScanScreen;
import app.api.callback.ViewContract;
import app.asset.filter.AssetListParams;
import allocation.process.OrganizationUnitResponse;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class ItemClickHandler
extends Lambda
implements Function2 {

    public final DepartmentSelectFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2) {
        AssetListParams item = (AssetListParams) p1;
        boolean active = (Boolean) p2;
        Object found = null;
        // The full unit is found in allAssets by matching its organizationUnitId with the node's
        // ownerId. If nothing matches, null is passed on.
        if (!active) {
            DepartmentSelectFragment fragment = this.fragment;
            if (fragment.isForAllocation) {
                for (OrganizationUnitResponse unit : fragment.allAssets) {
                    if (Objects.equals(unit != null ? unit.organizationUnitId : null, item != null ? item.ownerId : null)) {
                        found = unit;
                        break;
                    }
                }
                // The unit is handed over through a static field, which is written before the
                // screen is launched.
                AllocationProcessActivity.pendingData = (OrganizationUnitResponse) found;
                OtherActivity.IntentBuilder builder = OtherActivity.builder(this.fragment.getHostActivity());
                builder.setActivity(AllocationProcessActivity.class);
                builder.launch(ScanScreen.class);
            } else {
                // Hand the chosen unit back to the caller as JSON
                String simpleName = DepartmentSelectFragment.class.getSimpleName();
                Pair[] pairs = new Pair[1];
                for (OrganizationUnitResponse unit : this.fragment.allAssets) {
                    if (Objects.equals(item != null ? item.ownerId : null, unit != null ? unit.organizationUnitId : null)) {
                        found = unit;
                        break;
                    }
                }
                String json = FormatUtils.toJson(found);
                // The result bundle holds a single KEY_RESULT_DATA entry, set under this fragment
                // class's simple name as the result key.
                pairs[0] = new Pair<>("KEY_RESULT_DATA", json);
                FragmentKt.setFragmentResult(fragment, simpleName, BundleKt.bundleOf(pairs));
            }
        } else {
            ArrayList<AssetListParams> list;
            // favorite marks an opened node. A null node, or one that is already open, takes the
            // closing branch.
            if (item != null && !item.favorite) {
                // Open the tapped node and show its children
                ((SearchView) this.fragment.findViewCached(R.id.svSearchView)).setTextNoWatcher("");
                RecyclerView rvData = (RecyclerView) this.fragment.findViewCached(R.id.rvData);
                ViewContract.ViewExtensionsKt.runAnimationLeftRight(rvData, R.anim.layout_animation_slide_right_to_left);
                this.fragment.displayedItems.clear();
                item.favorite = true;
                DepartmentSelectFragment fragment = this.fragment;
                fragment.selectedItem = item;
                // A node with no entry in itemsByParent shows only its own header row.
                list = fragment.itemsByParent.get(item.ownerId);
                if (list != null) {
                    this.fragment.displayedItems.addAll(list);
                }
            } else {
                // Close the node and go back up to its parent
                RecyclerView rvData = (RecyclerView) this.fragment.findViewCached(R.id.rvData);
                ViewContract.ViewExtensionsKt.runAnimationLeftRight(rvData, R.anim.layout_animation_slide_left_to_right);
                this.fragment.displayedItems.clear();
                if (item != null) {
                    item.favorite = false;
                }
                DepartmentSelectFragment fragment = this.fragment;
                AssetListParams parent = null;
                // The parent is searched only among childItems. If the node has no limit or
                // nothing matches, selectedItem becomes null and the roots are shown again.
                if ((item != null ? item.limit : null) != null) {
                    for (AssetListParams candidate : fragment.childItems) {
                        if (Objects.equals(candidate != null ? candidate.ownerId : null, item.limit)) {
                            parent = candidate;
                            break;
                        }
                    }
                }
                // For example, closing a node with limit 7 selects the node whose ownerId is 7 and
                // shows every node grouped under 7, which means the closed node and its siblings.
                fragment.selectedItem = parent;
                if (this.fragment.selectedItem == null) {
                    this.fragment.displayedItems.addAll(this.fragment.rootItems);
                } else {
                    list = this.fragment.itemsByParent.get(item != null ? item.limit : null);
                    if (list != null) {
                        this.fragment.displayedItems.addAll(list);
                    }
                }
            }
            // Both branches update displayedItems and selectedItem before applyFilter redraws the
            // lists.
            this.fragment.applyFilter();
        }
        return Unit.INSTANCE;
    }

    public ItemClickHandler(DepartmentSelectFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

}
