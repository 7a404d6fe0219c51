package vn.com.cyretro.c.amisasset.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.host.BaseActivity;
import app.base.BaseMvpFragment;
import allocation.process.AllocProcessResponse;
import allocation.process.OrganizationUnitResponse;
import allocation.process2.AllocAssetFragment;
import app.asset.allocation.detail.AllocationDetailFragment;
import app.allocation.location.ChooseLocationFragment;
import app.asset.allocdetail.AllocDetailFragment;
import app.ui.allocation.department.DepartmentAllocDetailFragment;
import app.allocation.detail.presenter.ScanScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the allocation flow. Shared state lives in static fields that its fragments read, and
 * onDestroy resets all of them unless the activity is recreated for a configuration change.
 */
public final class AllocationProcessActivity extends OtherActivity {
    public static AllocProcessResponse state;
    public static Integer selectedId;
    public static boolean reopenFlag;
    public static boolean hasPendingData;
    public static OrganizationUnitResponse pendingData;
    public String fragmentName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without the extra, fragmentName stays null until showFragment sets it. A recreated
        // activity takes back the screen it showed and keeps the flow's state.
        String dataExtra = bundle != null ? bundle.getString("fragment_name") : getIntent().getStringExtra("fragment_name");
        if (dataExtra != null) {
            this.fragmentName = dataExtra;
        }
        if (bundle != null && state != null) return;
        // pendingData must be set before this activity is created. hasPendingData is fixed here
        // and decides where back goes from ScanScreen.
        hasPendingData = pendingData != null;
        // 33554431 is 2^25 − 1, which sets all 25 bits for the 25 null arguments, so every
        // property takes its default.
        AllocProcessResponse process = new AllocProcessResponse(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554431);
        if (hasPendingData) {
            process.department$delegate.setValue(AllocProcessResponse.propertyDelegates[2], pendingData);
        }
        state = process;
    }

    @Override
    public void onBackPressed() {
        BaseMvpFragment fragment = null;
        // Back is decided by the class name of the last fragment shown. It steps one screen back
        // along AllocAssetFragment, LocationFragment, AllocationDetailFragment and ScanScreen.
        if (Intrinsics.areEqual((Object) this.fragmentName, (Object) AllocDetailFragment.class.getName())) {
            super.onBackPressed();
        } else if (Intrinsics.areEqual((Object) this.fragmentName, (Object) ScanScreen.class.getName())) {
            // reopenFlag works only once. It is cleared before returning to AllocAssetFragment, so
            // the next back press from ScanScreen takes one of the other branches.
            if (reopenFlag) {
                reopenFlag = false;
                fragment = new AllocAssetFragment();
                BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
            } else if (!hasPendingData) {
                fragment = new AllocDetailFragment();
                // The employee detail reads its employee from the arguments it was first opened with.
                fragment.setArguments(getIntent().getBundleExtra("ARGS"));
                BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
            } else if (selectedId != null) {
                fragment = new DepartmentAllocDetailFragment();
                BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
            } else {
                super.onBackPressed();
            }
        } else if (Intrinsics.areEqual((Object) this.fragmentName, (Object) AllocationDetailFragment.class.getName())) {
            fragment = new ScanScreen();
            BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
        } else if (Intrinsics.areEqual((Object) this.fragmentName, (Object) ChooseLocationFragment.class.getName())) {
            fragment = new AllocationDetailFragment();
            BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
        } else if (Intrinsics.areEqual((Object) this.fragmentName, (Object) AllocAssetFragment.class.getName())) {
            fragment = new ChooseLocationFragment();
            BaseActivity.replaceFragment$default(this, fragment, false, 4, (String) null, 10, (Object) null);
        } else {
            super.onBackPressed();
        }
        // The screen put in place here is the one the next back press starts from.
        if (fragment != null) {
            this.fragmentName = fragment.getClass().getName();
        }
    }

    @Override
    public void showFragment(Fragment fragment, boolean savePreviousFr, int nextIconRes, String tag) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        super.showFragment(fragment, savePreviousFr, nextIconRes, tag);
        // Set after the fragment is shown, so onBackPressed sees the screen that is actually
        // displayed.
        this.fragmentName = fragment.getClass().getName();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("fragment_name", this.fragmentName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Reset every static so a later launch does not pick up state left over from this one. A
        // configuration change keeps them for the activity that replaces this one.
        if (!isChangingConfigurations()) {
            state = null;
            reopenFlag = false;
            hasPendingData = false;
            pendingData = null;
            selectedId = null;
        }
        super.onDestroy();
    }
}
