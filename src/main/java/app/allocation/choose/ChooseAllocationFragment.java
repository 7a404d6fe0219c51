/*
 * Hosts a two-tab pager for choosing who a handover or transfer form is made for: tab 0 is the
 * employee list and tab 1 the unit tree, both started with KEY_IS_FOR_ALLOCATION set to true. The
 * adapter is built lazily and bound once the view exists. When a child fragment posts a result
 * under this class's simple name, the presenter's refresh runs, and its SummaryCallback later
 * calls showSummary, which appends the pending counts to the two tab titles. View lookups go
 * through a per-view cache that is emptied in onDestroyView.
 */
package app.allocation.choose;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import allocation.process.CountRequestAllocationResponse;

import alloc.tree.DepartmentSelectFragment;

import app.allocation.list.AllocationEmployeeFragment;
import app.api.callback.PresenterContract;
import app.base.BaseFragment;
import app.base.BaseMvpFragment;
import app.base.adapters.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment quản lý đối tượng được tạo phiếu Bàn giao hoặc Điều chuyển
 */
public final class ChooseAllocationFragment extends BaseMvpFragment implements AllocationSummaryView {

    /** Fragment Adapter của TabLayout quản lý Phòng ban và nhân viên */
    public final Lazy pagerAdapter;

    /**
     * The adapter is only built on the first getPagerAdapter call, made from the deferred setup in
     * onViewCreated, so getChildFragmentManager and getString run while the fragment is attached.
     * Children and titles are added in the same order (employee, then unit), and showSummary
     * depends on that order by updating tabs 0 and 1.
     */
    public ChooseAllocationFragment() {
        this.pagerAdapter = LazyKt.lazy(new Function0<TabFragmentAdapter>() {
            @Override
            public TabFragmentAdapter invoke() {
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                BaseFragment fragmentArray[] = new BaseFragment[2];
                AllocationEmployeeFragment employeeFragment = new AllocationEmployeeFragment();
                // Both children receive the same one-entry bundle; the array form here and the
                // single-pair form below build the same Bundle.
                employeeFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair<String, Boolean>("KEY_IS_FOR_ALLOCATION", Boolean.TRUE)}));
                fragmentArray[0] = employeeFragment;
                DepartmentSelectFragment departmentFragment = new DepartmentSelectFragment();
                departmentFragment.setArguments(BundleKt.bundleOf(new Pair<String, Boolean>("KEY_IS_FOR_ALLOCATION", Boolean.TRUE)));
                fragmentArray[1] = departmentFragment;
                ArrayList fragments = CollectionsKt.arrayListOf(fragmentArray);
                String[] strArr = new String[2];
                String string = getString(R.string.employee);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.employee)");
                strArr[0] = string;
                String string2 = getString(R.string.department);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.department)");
                strArr[1] = string2;
                return new TabFragmentAdapter(childFragmentManager, fragments, CollectionsKt.arrayListOf(strArr));

            }
        });
    }

    /**
     * Maps a view id to the View found in the current view hierarchy; it is created on the first
     * findViewCached call and emptied in onDestroyView, so views from a destroyed hierarchy are
     * not handed out after the view is recreated.
     */
    public HashMap viewCache;

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_select_object_alloc_asset;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_choose_object_alloc;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public PresenterContract createPresenter() {
        return new AllocationListPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Adapter binding and tab setup go through runDelayed with zero delay rather than running
        // inline. setupWithViewPager must come after setAdapter, because TabLayout builds its tabs
        // from the adapter's page titles.
        runDelayed(0L, TimeUnit.MILLISECONDS, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ViewPager viewPager = (ViewPager) findViewCached(R.id.vpViewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "vpViewPager");
                viewPager.setAdapter(getPagerAdapter());
                ((TabLayout) findViewCached(R.id.tbTabLayout)).setupWithViewPager((ViewPager) findViewCached(R.id.vpViewPager));
                return Unit.INSTANCE;
            }
        });
        // Any child that posts a result under "ChooseAllocationFragment" triggers a refresh of the
        // counts; the bundle's contents are not read. Passing this as lifecycle owner ties the
        // listener to the fragment's lifecycle.
        getChildFragmentManager().setFragmentResultListener(ChooseAllocationFragment.class.getSimpleName(), this, new FragmentResultListener() {

            @Override
            public final void onFragmentResult(String str, Bundle bundle) {
                Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(bundle, "bundle");
                ((AllocationListView) getPresenter()).refresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override // app.base.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * First call for an id looks it up in getView() and stores it; later calls return the stored
     * View. If getView() is null, null is returned and nothing is stored. A null lookup result is
     * stored too, but since get then yields null the lookup simply repeats.
     */
    @Override // app.base.BaseFragment
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final TabFragmentAdapter getPagerAdapter() {
        return (TabFragmentAdapter) pagerAdapter.getValue();
    }

    @Override
    public void showSummary(final CountRequestAllocationResponse countRequestAllocationResponse) {
        // Counts are applied 200 ms later on the cached TabLayout. A null response, or a null
        // count field, counts as 0, and a count only appears when above 0: with 3 employees and 0
        // units, tab 0 becomes the employee title plus " (3)" and tab 1 keeps its plain title.
        runDelayed(200L, TimeUnit.MILLISECONDS, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                int i;
                int i2;
                CountRequestAllocationResponse response = countRequestAllocationResponse;

                Integer totalEmployeeRequest;
                if (response != null && (totalEmployeeRequest = response.totalEmployeeRequestAllocation) != null) {
                    i = totalEmployeeRequest;
                } else {
                    i = 0;
                }
                Integer totalOrganizationUnitRequest;
                if (response != null && (totalOrganizationUnitRequest = response.totalOrganizationUnitRequestAllocation) != null) {
                    i2 = totalOrganizationUnitRequest;
                } else {
                    i2 = 0;
                }
                // Tab texts are rebuilt from the adapter titles each time, not from the current
                // tab text, so repeated refreshes replace the count instead of appending a second
                // one.
                TabLayout.Tab employeeTab = ((TabLayout) findViewCached(R.id.tbTabLayout)).getTabAt(0);
                String str = "";
                if (employeeTab != null) {
                    CharSequence pageTitle = getPagerAdapter().getPageTitle(0);
                    employeeTab.setText(Intrinsics.stringPlus(pageTitle != null ? pageTitle.toString() : null, i > 0 ? " (" + i + ")" : str));
                }
                TabLayout.Tab departmentTab = ((TabLayout) findViewCached(R.id.tbTabLayout)).getTabAt(1);
                if (departmentTab != null) {
                    CharSequence pageTitle2 = getPagerAdapter().getPageTitle(1);
                    departmentTab.setText(Intrinsics.stringPlus(pageTitle2 != null ? pageTitle2.toString() : null, i2 > 0 ? " (" + i2 + ")" : str));
                }
                return Unit.INSTANCE;
            }
        });
    }
}
