/*
 * Callback for a location picker fragment that receives a LocationLevelResponse and updates the
 * list, recent section and presenter to match. Each path that changes level slides the location
 * list, calls the presenter's selectLocation, and resets the location list. Each such path also
 * sets showRecent before calling updateRecentVisibility, so the recent section follows the new
 * level. Entering a parent row passes false to selectLocation, while going back up passes true.
 * Picking a row that is not a parent saves it as recent and redraws the list instead.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewContract.ViewExtensionsKt;
import allocation.process.LocationLevelResponse;
import app.allocation.location.ChooseLocationFragment;
import app.allocation.location.LocationPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;

/**
 * Location picker callbacks on a ChooseLocationFragment. 0 handles a tapped row, 1 handles going back up
 * a level, and 2 only records the location as recent.
 */
public final class LocationSelectHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    /**
     * Cast to ChooseLocationFragment on each call; its rvLocation, locationAdapter and presenter
     * are all reached through it.
     */
    public final Object fragment;

    public LocationSelectHandler(int variant, Object fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object location) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // location may be null. A null location, or one whose locationID is null, is
                // treated as a return to the top level.
                LocationLevelResponse locationLevelResponse2 = (LocationLevelResponse) location;
                ExtRecyclerView<LocationLevelResponse, BaseViewHolder> extRecyclerView = ((ChooseLocationFragment) this.fragment).rvLocation;
                if (extRecyclerView != null) {
                    RecyclerView recyclerView = extRecyclerView.getRecyclerView();
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvLocation.getRecyclerView()");
                    ViewExtensionsKt.runAnimationLeftRight(recyclerView, R.anim.layout_animation_slide_left_to_right);
                    if ((locationLevelResponse2 == null ? null : locationLevelResponse2.locationID) == null) {
                        // At the top level the recent list also slides in and tvAllLocation
                        // becomes visible. showRecent is set to true before updateRecentVisibility
                        // reads it.
                        RecyclerView recyclerView2 = (RecyclerView) ((ChooseLocationFragment) this.fragment).findViewCached(R.id.rvRecent);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvRecent");
                        ViewExtensionsKt.runAnimationLeftRight(recyclerView2, R.anim.layout_animation_slide_left_to_right);
                        ((LocationPresenter) ((ChooseLocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse2, true);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ((ChooseLocationFragment) this.fragment).findViewCached(R.id.tvAllLocation);
                        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvAllLocation");
                        Intrinsics.checkParameterIsNotNull(appCompatTextView, "$this$visible");
                        appCompatTextView.setVisibility(0);
                        ((ChooseLocationFragment) this.fragment).showRecent = true;
                        ((ChooseLocationFragment) this.fragment).updateRecentVisibility();
                    } else {
                        ((LocationPresenter) ((ChooseLocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse2, true);
                    }
                    ((ChooseLocationFragment) this.fragment).resetLocationList();
                    return Unit.INSTANCE;
                }
                // Reached only when rvLocation was never assigned; no animation or presenter call
                // has run at that point.
                Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                throw null;
            } else if (i == 2) {
                LocationLevelResponse locationLevelResponse3 = (LocationLevelResponse) location;
                // Records the location through the fragment's static helper without touching the
                // list, the presenter or the recent flag.
                ChooseLocationFragment.saveRecentLocation((ChooseLocationFragment) this.fragment, locationLevelResponse3);
                return Unit.INSTANCE;
            } else {
                // Any variant other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            LocationLevelResponse locationLevelResponse4 = (LocationLevelResponse) location;
            // Only a non-null row whose isParent equals Boolean.TRUE opens a level. A null
            // location, or a false or null isParent, falls to the else branch, which passes the
            // location, possibly null, to saveRecentLocation.
            if (Intrinsics.areEqual(locationLevelResponse4 == null ? null : locationLevelResponse4.isParent, Boolean.TRUE)) {
                ExtRecyclerView<LocationLevelResponse, BaseViewHolder> extRecyclerView2 = ((ChooseLocationFragment) this.fragment).rvLocation;
                if (extRecyclerView2 != null) {
                    RecyclerView recyclerView3 = extRecyclerView2.getRecyclerView();
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvLocation.getRecyclerView()");
                    // Slides right to left when entering a level, the opposite of the left to
                    // right slide used when going back up.
                    ViewExtensionsKt.runAnimationLeftRight(recyclerView3, R.anim.layout_animation_slide_right_to_left);
                    ((LocationPresenter) ((ChooseLocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse4, false);
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ((ChooseLocationFragment) this.fragment).findViewCached(R.id.tvAllLocation);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvAllLocation");
                    Intrinsics.checkParameterIsNotNull(appCompatTextView2, "$this$invisible");
                    // tvAllLocation is made invisible rather than gone, so it keeps its space in
                    // the layout.
                    appCompatTextView2.setVisibility(4);
                    ((ChooseLocationFragment) this.fragment).resetLocationList();
                    ((ChooseLocationFragment) this.fragment).showRecent = false;
                    ((ChooseLocationFragment) this.fragment).updateRecentVisibility();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                    throw null;
                }
            } else {
                // A row that is not a parent is saved as recent and the whole list is redrawn,
                // with no presenter call.
                ChooseLocationFragment.saveRecentLocation((ChooseLocationFragment) this.fragment, locationLevelResponse4);
                RecyclerView.Adapter adapter = ((ChooseLocationFragment) this.fragment).locationAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Throws an UninitializedPropertyAccessException naming adapter when
                    // locationAdapter is unset.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
