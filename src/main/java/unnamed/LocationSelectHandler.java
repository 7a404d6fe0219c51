package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapters.BaseViewHolder;
import app.api.callback.ViewExtensionsKt;
import allocation.process.LocationLevelResponse;
import app.asset.mobile.client.core.screen.location.select.LocationFragment;
import app.asset.mobile.client.core.screen.location.select.LocationPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;

/**
 * Location picker callbacks on a LocationFragment. 0 handles a tapped row, 1 handles going back up
 * a level, and 2 only records the location as recent.
 */
public final class LocationSelectHandler extends Lambda implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final Object fragment;

    public LocationSelectHandler(int variant, Object fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object location) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // Going back plays a left-to-right slide, the reverse of the drill-down animation
                // in variant 0.
                LocationLevelResponse locationLevelResponse2 = (LocationLevelResponse) location;
                ExtRecyclerView<LocationLevelResponse, BaseViewHolder> extRecyclerView = ((LocationFragment) this.fragment).locationList;
                if (extRecyclerView != null) {
                    RecyclerView recyclerView = extRecyclerView.getRecyclerView();
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvLocation.getRecyclerView()");
                    ViewExtensionsKt.runAnimationLeftRight(recyclerView, R.anim.layout_animation_slide_left_to_right);
                    // A null location, or one with no locationID, is the top level. There the
                    // recent list animates too, the all-locations label shows and recents come
                    // back. Both branches pass true to selectLocation, while the drill-down in
                    // variant 0 passes false.
                    if ((locationLevelResponse2 == null ? null : locationLevelResponse2.locationID) == null) {
                        RecyclerView recyclerView2 = (RecyclerView) ((LocationFragment) this.fragment).findViewCached(R.id.rvRecent);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvRecent");
                        ViewExtensionsKt.runAnimationLeftRight(recyclerView2, R.anim.layout_animation_slide_left_to_right);
                        ((LocationPresenter) ((LocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse2, true);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ((LocationFragment) this.fragment).findViewCached(R.id.tvAllLocation);
                        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvAllLocation");
                        Intrinsics.checkParameterIsNotNull(appCompatTextView, "$this$visible");
                        // 0 is View.VISIBLE.
                        appCompatTextView.setVisibility(0);
                        ((LocationFragment) this.fragment).showRecent = true;
                        ((LocationFragment) this.fragment).updateRecentVisibility();
                    } else {
                        ((LocationPresenter) ((LocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse2, true);
                    }
                    ((LocationFragment) this.fragment).resetLocationList();
                    return Unit.INSTANCE;
                }
                // A null locationList is reported as an uninitialized lateinit property.
                Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                throw null;
            } else if (i == 2) {
                LocationLevelResponse locationLevelResponse3 = (LocationLevelResponse) location;
                LocationFragment.saveRecentLocation((LocationFragment) this.fragment, locationLevelResponse3);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            LocationLevelResponse locationLevelResponse4 = (LocationLevelResponse) location;
            // Only an explicit isParent of TRUE drills down. A null location or a null isParent is
            // handled as a leaf.
            if (Intrinsics.areEqual(locationLevelResponse4 == null ? null : locationLevelResponse4.isParent, Boolean.TRUE)) {
                ExtRecyclerView<LocationLevelResponse, BaseViewHolder> extRecyclerView2 = ((LocationFragment) this.fragment).locationList;
                if (extRecyclerView2 != null) {
                    RecyclerView recyclerView3 = extRecyclerView2.getRecyclerView();
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "rvLocation.getRecyclerView()");
                    ViewExtensionsKt.runAnimationLeftRight(recyclerView3, R.anim.layout_animation_slide_right_to_left);
                    ((LocationPresenter) ((LocationFragment) this.fragment).getPresenter()).selectLocation(locationLevelResponse4, false);
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ((LocationFragment) this.fragment).findViewCached(R.id.tvAllLocation);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvAllLocation");
                    Intrinsics.checkParameterIsNotNull(appCompatTextView2, "$this$invisible");
                    // 4 is View.INVISIBLE, so the label keeps its layout space while hidden.
                    appCompatTextView2.setVisibility(4);
                    ((LocationFragment) this.fragment).resetLocationList();
                    ((LocationFragment) this.fragment).showRecent = false;
                    ((LocationFragment) this.fragment).updateRecentVisibility();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
                    throw null;
                }
            } else {
                // A leaf is saved as recent and the whole list is redrawn. A null location reaches
                // saveRecentLocation as null.
                LocationFragment.saveRecentLocation((LocationFragment) this.fragment, locationLevelResponse4);
                RecyclerView.Adapter adapter = ((LocationFragment) this.fragment).locationAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Throws if locationAdapter was never set.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
