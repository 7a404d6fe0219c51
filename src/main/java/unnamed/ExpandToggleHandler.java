/*
 * Click callback for a department allocation detail fragment, running one of three actions chosen
 * by variant. Variant 0 stores the presenter's organization unit id in a static field of
 * AllocationProcessActivity and then opens a ScanScreen in the host activity. Variants 1 and 2
 * flip the fragment's assetCollapsed or suggestionCollapsed flag and rotate the matching arrow
 * icon to 0 or 180 degrees. Variant 1 then hides or shows the asset list, and variant 2 pushes the
 * new state into every suggestion row. The flag is flipped first, so every later step reads the
 * state after the click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.host.BaseActivity;
import app.base.adapters.BaseListAdapter;
import app.api.callback.ViewExtensionsKt;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationDetailResponse;
import app.ui.allocation.department.AllocationContract;
import app.ui.allocation.department.DepartmentAllocDetailFragment;
import app.allocation.detail.presenter.ScanScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class ExpandToggleHandler extends Lambda implements Function1 {
    // Selects which of the merged click actions this instance runs.
    public final int variant;
    public final Object fragment;

    public ExpandToggleHandler(int variant, Object fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        Integer num = null;
        if (i != 0) {
            // Rotation target. It stays 0 when the section is now collapsed and becomes 180 when
            // it is expanded; for example, a collapse that turns assetCollapsed from false to true
            // leaves f at 0.
            float f = 0.0f;
            if (i == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((DepartmentAllocDetailFragment) this.fragment).assetCollapsed = !((DepartmentAllocDetailFragment) this.fragment).assetCollapsed;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((DepartmentAllocDetailFragment) this.fragment).findViewCached(R.id.ivExpand);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivExpand");
                if (!((DepartmentAllocDetailFragment) this.fragment).assetCollapsed) {
                    f = 180.0f;
                }
                ViewExtensionsKt.animateRotate(appCompatImageView, f);
                DepartmentAllocDetailFragment departmentAllocDetailFragment = (DepartmentAllocDetailFragment) this.fragment;
                // A collapsed section makes rvAsset gone (8), so it takes no space; an expanded
                // one makes it visible (0).
                if (departmentAllocDetailFragment.assetCollapsed) {
                    View recyclerView = departmentAllocDetailFragment.rvAsset;
                    if (recyclerView != null) {
                        Intrinsics.checkParameterIsNotNull(recyclerView, "$this$gone");
                        recyclerView.setVisibility(8);
                    } else {
                        // Throws an UninitializedPropertyAccessException naming rvAsset when the
                        // list was never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                } else {
                    View recyclerView2 = departmentAllocDetailFragment.rvAsset;
                    if (recyclerView2 != null) {
                        Intrinsics.checkParameterIsNotNull(recyclerView2, "$this$visible");
                        recyclerView2.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAsset");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                DepartmentAllocDetailFragment departmentAllocDetailFragment2 = (DepartmentAllocDetailFragment) this.fragment;
                // Same order as variant 1: flip the flag, then rotate ivExpandSuggestion to match
                // the new state.
                departmentAllocDetailFragment2.suggestionCollapsed = !departmentAllocDetailFragment2.suggestionCollapsed;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) departmentAllocDetailFragment2.findViewCached(R.id.ivExpandSuggestion);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivExpandSuggestion");
                if (!((DepartmentAllocDetailFragment) this.fragment).suggestionCollapsed) {
                    f = 180.0f;
                }
                ViewExtensionsKt.animateRotate(appCompatImageView2, f);
                DepartmentAllocDetailFragment departmentAllocDetailFragment3 = (DepartmentAllocDetailFragment) this.fragment;
                BaseListAdapter baseListAdapter = departmentAllocDetailFragment3.suggestionAdapter;
                if (baseListAdapter != null) {
                    for (Object element : baseListAdapter.items) {
                        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) element;
                        if (requestAllocationDetailResponse != null) {
                            // Each non-null row is marked expanded exactly when the suggestions
                            // are not collapsed; null entries are skipped.
                            requestAllocationDetailResponse.isExpanded = !departmentAllocDetailFragment3.suggestionCollapsed;
                        }
                    }
                    RecyclerView.Adapter adapter = departmentAllocDetailFragment3.suggestionAdapter;
                    if (adapter != null) {
                        // A full refresh is used because the isExpanded value of every row may
                        // have changed.
                        adapter.notifyDataSetChanged();
                        return Unit.INSTANCE;
                    }
                    // The exception message uses the name assetSuggestionAdapter for the
                    // suggestionAdapter field.
                    Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("assetSuggestionAdapter");
                throw null;
            } else {
                // Any variant other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            // Read before the screen opens. When the presenter has no organization unit, num stays
            // null, and null is stored as the selected id.
            OrganizationUnitResponse organizationUnit = ((AllocationContract) ((DepartmentAllocDetailFragment) this.fragment).getPresenter()).getOrganizationUnit();
            if (organizationUnit != null) {
                num = organizationUnit.organizationUnitId;
            }
            // Static field, so the value is shared through the class and persists until something
            // overwrites it.
            AllocationProcessActivity.selectedId = num;
            // ScanScreen is built with no arguments; the selected id reaches other code only
            // through the static field set just above.
            BaseActivity.showFragmentDefaults$default(((DepartmentAllocDetailFragment) this.fragment).getHostActivity(), new ScanScreen(), false, 1, null, 10, null);
            return Unit.INSTANCE;
        }
    }
}
