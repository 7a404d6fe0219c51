/*
 * Handles a tap on a unit row in FilterUnitDialog, taking the unit and a flag. When the flag is
 * true, the tap moves through the unit hierarchy. A unit whose favorite flag is false is opened:
 * it is marked and shown above its children. Otherwise the list moves up to the unit's parent and
 * that parent's children, or to levelUnits. Either way the adapter is refreshed and its contents
 * are copied into resultUnits, which SearchQueryHandler restores when the query is cleared. When
 * the flag is false, the tap picks the unit instead.
 */
package app.asset.filter.type;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.asset.filter.AssetListParams;
import app.base.adapters.BaseListAdapter;
import app.base.adapters.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;

public final class ItemClickHandler extends Lambda implements Function2 {
    public final FilterUnitDialog fragment;

    public ItemClickHandler(FilterUnitDialog fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item, Object selected) {
        // The Boolean cast unboxes the flag, so a null second argument throws
        // NullPointerException.
        this.invoke((AssetListParams) item, ((Boolean) selected).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AssetListParams item, boolean selected) {
        ExtRecyclerView<AssetListParams, BaseViewHolder> rvData;
        if (selected) {
            // A null item, or one whose flag is already set, takes the upward branch below.
            if (item != null && !item.favorite) {
                // The adapter is emptied first so that only the opened unit and its children are
                // shown.
                BaseListAdapter.resetItemsWithDefault((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
                item.favorite = true;
                this.fragment.getAdapter().addItem(item);
                // Children are looked up by the item's ownerId; in the upward branch, a child
                // finds its parent by matching its own limit to that ownerId.
                this.fragment.getAdapter().addItems((List) this.fragment.childrenByParent.get(item.ownerId));
                rvData = this.fragment.rvData;
                // Throws UninitializedPropertyAccessException if the dialog's list view has not
                // been set up yet.
                if (rvData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvData");
                    throw null;
                }

                RecyclerView recyclerView = rvData.getRecyclerView();
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData.getRecyclerView()");
                // Going down slides right to left; going up, below, slides left to right.
                ViewExtensionsKt.runAnimationLeftRight(recyclerView, vn.com.cyretro.c.amisasset.R.anim.layout_animation_slide_right_to_left);
            } else {
                BaseListAdapter.resetItemsWithDefault((BaseListAdapter) this.fragment.getAdapter(), false, 1, (Object) null);
                if (item != null) {
                    item.favorite = false;
                }

                AssetListParams parent;
                // Only an item with a non-null limit searches for a parent.
                if ((item != null ? item.limit : null) != null) {
                    Iterator<AssetListParams> iterator = this.fragment.filteredUnits.iterator();
                    Object found;

                    // This is a linear search that stops at the first unit whose ownerId equals
                    // item.limit, so among duplicates the earliest in filteredUnits wins.
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }

                        found = iterator.next();
                        AssetListParams candidate = (AssetListParams) found;
                        if (Intrinsics.areEqual(candidate != null ? candidate.ownerId : null, item.limit)) {
                            break;
                        }
                    }

                    parent = (AssetListParams) found;
                } else {
                    parent = null;
                }

                // With no limit or no match, the list falls back to levelUnits.
                if (parent == null) {
                    this.fragment.getAdapter().addItems((List) this.fragment.levelUnits);
                } else {
                    this.fragment.getAdapter().addItem(parent);
                    // For example, an item with limit 7 shows the unit whose ownerId is 7,
                    // followed by childrenByParent[7], which is the item and its siblings.
                    this.fragment.getAdapter().addItems((List) this.fragment.childrenByParent.get(item != null ? item.limit : null));
                }

                rvData = this.fragment.rvData;
                if (rvData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvData");
                    throw null;
                }

                RecyclerView recyclerView = rvData.getRecyclerView();
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData.getRecyclerView()");
                ViewExtensionsKt.runAnimationLeftRight(recyclerView, vn.com.cyretro.c.amisasset.R.anim.layout_animation_slide_left_to_right);
            }

            this.fragment.getAdapter().notifyDataSetChanged();
            FilterUnitDialog dialog = this.fragment;
            Collection shownItems = (Collection) dialog.getAdapter().items;
            // This copies the list, so later search filtering of the adapter leaves resultUnits
            // unchanged.
            dialog.resultUnits = (ArrayList) CollectionsKt.toMutableList(shownItems);
        } else {
            // Picking reports the unit to onUnitSelected, if one is set, then closes the dialog.
            Function1 listener = this.fragment.onUnitSelected;
            if (listener != null) {
                // The listener's result is ignored, and a null item is passed through as null.
                Unit result = (Unit) listener.invoke(item);
            }

            this.fragment.dismiss();
        }

    }
}
