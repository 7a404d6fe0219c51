/*
 * Bottom sheet that lets the user pick the object using an asset, either an employee or a unit,
 * from two tabs. Each child reports its choice through a fragment result keyed by its own class's
 * simple name; the matching listener forwards the JSON string and a type flag to onResult and then
 * closes the sheet. onResult must therefore be assigned before either child can post a result.
 * Views are looked up through a cache that is cleared when the view is destroyed.
 */
package app.allocation.choose;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import alloc.tree.DepartmentSelectFragment;

import app.allocation.list.AllocationEmployeeFragment;
import app.base.BaseBottomSheetDialog;
import app.base.BaseBottomSheetFragment;
import app.base.BaseFragment;
import app.base.adapters.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/***
 * Fragment quản lý đối tượng sử dụng tài sản
 */

public final class ObjectUsageFragment extends BaseBottomSheetDialog {

    /**
     * Hàm xử lý khi chọn phòng ban/nhân viên
     */
    public Function2<? super String, ? super Boolean, Unit> onResult;

    public ObjectUsageFragment() {
    }

    /**
     * View id to View cache for the current view hierarchy, created on first lookup and emptied in
     * onDestroyView so a recreated view does not get stale references.
     */
    public HashMap viewCache;

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_choose_object_usage;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Setup runs 50 ms after view creation. A new adapter is built on every onViewCreated
        // instead of being kept in a field, so each view hierarchy gets its own adapter tied to
        // the child fragment manager.
        runDelayed(50L, TimeUnit.MILLISECONDS, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ViewPager vpViewPager = (ViewPager) findViewCached(R.id.vpViewPager);
                Intrinsics.checkExpressionValueIsNotNull(vpViewPager, "vpViewPager");
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                // The children get no arguments here, so unlike ChooseAllocationFragment they are
                // not started with KEY_IS_FOR_ALLOCATION.
                ArrayList fragments = CollectionsKt.arrayListOf(new BaseFragment[]{new AllocationEmployeeFragment(), new DepartmentSelectFragment()});
                String[] strArr = new String[2];
                String string = getString(R.string.employee);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.employee)");
                strArr[0] = string;
                String string2 = getString(R.string.department);
                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.department)");
                strArr[1] = string2;
                vpViewPager.setAdapter(new TabFragmentAdapter(childFragmentManager, fragments, CollectionsKt.arrayListOf(strArr)));
                ((TabLayout) findViewCached(R.id.tbTabLayout)).setupWithViewPager((ViewPager) findViewCached(R.id.vpViewPager));
                return Unit.INSTANCE;
            }
        });
        // The request key must equal the simple class name the employee child posts under; a
        // result under any other key never reaches this listener.
        getChildFragmentManager().setFragmentResultListener(AllocationEmployeeFragment.class.getSimpleName(), this, new FragmentResultListener() {

            /*
             * Xử lý khi chọn nhân viên
             */
            @Override
            public final void onFragmentResult(String str, Bundle bundle) {
                Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(bundle, "bundle");
                // The employee list hands back the chosen employee as JSON under KEY_RESULT_DATA;
                // true marks it as an employee.
                onResult.invoke(String.valueOf(bundle.getString("KEY_RESULT_DATA")), Boolean.TRUE);
                // onResult runs before dismiss, so the receiver handles the choice while the sheet
                // is still attached.
                dismiss();
            }
        });
        // Same pattern as the employee listener, keyed by the unit tree's simple class name.
        getChildFragmentManager().setFragmentResultListener(DepartmentSelectFragment.class.getSimpleName(), this, new FragmentResultListener() {

            /*
             * Xử lý khi chọn phòng ban
             */
            @Override
            public final void onFragmentResult(String str, Bundle bundle) {
                Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(bundle, "bundle");
                // The unit tree hands back the chosen unit as JSON under KEY_RESULT_DATA; false
                // marks it as a unit. Unlike the employee branch, a missing value becomes "".
                String string = bundle.getString("KEY_RESULT_DATA");
                if (string == null) {
                    string = "";
                }
                onResult.invoke(string, Boolean.FALSE);
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // app.base.BaseBottomSheetDialog
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same caching as in ChooseAllocationFragment: a hit returns the stored View, a miss looks it
     * up in getView() and stores it, and a null getView() returns null without storing.
     */
    @Override // app.base.BaseBottomSheetDialog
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

}
