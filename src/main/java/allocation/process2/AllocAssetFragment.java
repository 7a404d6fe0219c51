/*
 * Fills the allocation confirmation screen from AllocationProcessActivity.state (location,
 * receiver, date, contract number and selected assets) and binds the screen's rows and icons to
 * action objects. onViewCreated shows the fields, stamps the current time into the shared state,
 * builds the asset list adapter, and then either asks the presenter for a contract number or shows
 * the one already held. AllocAssetPresenter answers through onContractChanged, onShowAssetPicker
 * and showError, while EventBus events refresh the asset list and count or the location. The bus
 * registration made at the end of onViewCreated is removed in onDestroyView.
 */
package allocation.process2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.event.DateRangeHelper;
import app.allocation.event.SenderArgs;
import app.allocation.list.EmployeeListFragment;
import app.api.callback.PresenterContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseDialogFragment;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.ui.click.FormatUtils;
import app.ui.toast.decor.ItemOffsetDecoration;

import allocation.success.AllocationSuccessFragment;
import allocation.process.Asset;
import allocation.process.AllocProcessResponse;
import allocation.process.EmployeeResponse;
import allocation.process.LocationLevelResponse;
import allocation.process.OrganizationUnitResponse;
import app.asset.allocation.confirm.SelectedAssetConfirmAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import unnamed.ClickActionHandler;
import unnamed.EditToggleAction;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.ExtEditText;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

/**
 * Confirmation screen of an allocation. Every show* method reads
 * AllocationProcessActivity.state again rather than keeping a copy, so it must be set
 * before the view is created; with no process, fields stay empty or show nulls.
 */
public final class AllocAssetFragment extends BaseMvpFragment implements AllocAssetView {

    public static final int STATE_NONE = 0;
    /**
     * Maps view ids to views found under getView(). It is created on the first lookup and emptied
     * in onDestroyView, so views of a destroyed layout are not handed out later.
     */
    public HashMap viewCache;
    /**
     * Assigned only in onViewCreated. onEvent(SenderArgs) throws if it runs while this is still
     * null.
     */
    public SelectedAssetConfirmAdapter assetAdapter;

    /**
     * AllocAssetPresenter implements AllocAssetPresenterContract, which the cast before
     * reloadContract in onViewCreated relies on.
     */
    @Override
    public PresenterContract createPresenter() {
        return new AllocAssetPresenter();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_alloc_asset;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_alloc_asset;
    }

    /**
     * Does nothing if no lookup has created the cache yet.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment once and keeps it for later calls.
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists, or after it is gone, the method returns null and stores nothing,
        // so a later call can still find and cache the real view.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Opens the employee picker in the fragment's child fragment manager. It preselects the
     * state's representative and passes the department's vendorCodeId as the keyword; either value
     * is null when the state, representative or department is absent. The selection is routed to a
     * SaveStatusAction bound to the given fragment, and a null fragment fails at requireNonNull
     * before anything is built.
     */
    public static final void showAllocationDialog(AllocAssetFragment fragment) {
        Objects.requireNonNull(fragment);
        EmployeeListFragment employeeListFragment = new EmployeeListFragment();
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        String str = null;
        employeeListFragment.setSelectedEmployee(allocProcessResponse != null ? allocProcessResponse.getRepresentative2() : null);
        AllocProcessResponse allocProcessResponse2 = AllocationProcessActivity.state;
        if (allocProcessResponse2 != null) {
            OrganizationUnitResponse department2 = allocProcessResponse2.getDepartment2();
            if (department2 != null) {
                str = department2.vendorCodeId;
            }
        }
        employeeListFragment.setKeyword(str);
        employeeListFragment.setOnEmployeeSelected(new SaveStatusAction(fragment));
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        employeeListFragment.showIn(childFragmentManager);
    }

    /**
     * Shows state.calendar in tvDateAlloc. onViewCreated resets that calendar to the current time
     * just before the first call; with no state, the formatter receives a null calendar.
     */
    public final void showAllocationDate() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvDateAlloc);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvDateAlloc");
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        appCompatTextView.setText(FormatUtils.formatShortDate(allocProcessResponse != null ? allocProcessResponse.calendar : null, null, 1));
    }

    /**
     * Chooses between two layouts by AllocationProcessActivity.hasPendingData. When it is set, the
     * department row shows the unit name together with a representative row or its hint; otherwise
     * only the employee row with the staff member's name is shown.
     */
    public final void showReceiver() {
        String str;
        EmployeeResponse representative2;
        String str2 = null;
        String str3;
        OrganizationUnitResponse department2;
        if (AllocationProcessActivity.hasPendingData) {
            ((RelativeLayout) findViewCached(R.id.lnDepartment)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewCached(R.id.lnEmployee)).setVisibility(View.GONE);
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvDepartment);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvDepartment");
            AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
            if (allocProcessResponse == null || (department2 = allocProcessResponse.getDepartment2()) == null) {
                str3 = null;
            } else {
                str3 = department2.organizationUnitName;
            }
            appCompatTextView.setText(str3);
            AllocProcessResponse allocProcessResponse2 = AllocationProcessActivity.state;
            if (allocProcessResponse2 == null || (representative2 = allocProcessResponse2.getRepresentative2()) == null) {
                str = null;
            } else {
                str = representative2.fullName;
            }
            // A null or zero-length representative name shows the hint row and hides
            // lnRepresentative, and the method returns before any representative text is set.
            if ((str == null || str.length() == 0 ? 1 : 0) != 0) {
                ((LinearLayout) findViewCached(R.id.lnHintRepresentative)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewCached(R.id.lnRepresentative)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) findViewCached(R.id.lnHintRepresentative)).setVisibility(View.GONE);
            ((LinearLayout) findViewCached(R.id.lnRepresentative)).setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.tvRepresentative);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvRepresentative");
            AllocProcessResponse allocProcessResponse3 = AllocationProcessActivity.state;
            // The representative is read again from state rather than reusing str; a null result
            // leaves str2 null.
            if (allocProcessResponse3 != null && (representative2 = allocProcessResponse3.getRepresentative2()) != null) {
                str2 = representative2.fullName;
            }
            appCompatTextView2.setText(str2);
            return;
        }
        ((RelativeLayout) findViewCached(R.id.lnDepartment)).setVisibility(View.GONE);
        ((LinearLayout) findViewCached(R.id.lnEmployee)).setVisibility(View.VISIBLE);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewCached(R.id.tvEmployeeName);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvEmployeeName");
        AllocProcessResponse allocProcessResponse4 = AllocationProcessActivity.state;
        EmployeeResponse staff2;
        if (allocProcessResponse4 != null && (staff2 = allocProcessResponse4.getStaff2()) != null) {
            str2 = staff2.fullName;
        }
        appCompatTextView3.setText(str2);
    }

    /**
     * Writes "code - name" into tvLocationAlloc; for example, code A1 and name Hall give "A1 -
     * Hall". A missing location level makes StringBuilder append the text "null" for both parts.
     * With no state, the text is left unchanged.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showLocation() {
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        if (allocProcessResponse != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvLocationAlloc);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLocationAlloc");
            StringBuilder sb = new StringBuilder();
            LocationLevelResponse locationLevel2 = allocProcessResponse.getLocationLevel2();
            String str = null;
            sb.append(locationLevel2 != null ? locationLevel2.locationCode : null);
            sb.append(" - ");
            LocationLevelResponse locationLevel22 = allocProcessResponse.getLocationLevel2();
            if (locationLevel22 != null) {
                str = locationLevel22.locationName;
            }
            sb.append(str);
            appCompatTextView.setText(sb.toString());
        }
    }

    /**
     * Puts state.processNo into edtContractId through setTextSilently, or null when there is no
     * state. Called on creation when a number already exists and from onContractChanged.
     */
    public final void showContractId() {
        String str;
        ExtEditText extEditText = (ExtEditText) findViewCached(R.id.edtContractId);
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        if (allocProcessResponse != null) {
            str = allocProcessResponse.processNo;
        } else {
            str = null;
        }
        extEditText.setTextSilently(str);
    }

    /**
     * Sums quantity over state.allocationItems; for example, quantities 2 and 3 give 5. The sum is
     * formatted into the waiting_for_allocation string. With no item list, null is passed to
     * formatNumber instead of a count. The sum comes from allocationItems, while the adapter shows
     * selectedAllocationItems.
     */
    public final void showAssetCount() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvNumberAsset);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvNumberAsset");
        Object[] objArr = new Object[1];
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        Integer num = null;
        Iterable<Asset> allocationItems = allocProcessResponse != null ? allocProcessResponse.allocationItems : null;
        if (allocationItems != null) {
            int i = 0;
            for (Asset asset : allocationItems) {
                Integer quantity;
                // Missing assets or quantities count as zero.
                if (asset != null && (quantity = asset.quantity) != null) {
                    i += quantity.intValue();
                }
            }
            num = Integer.valueOf(i);
        }
        objArr[0] = FormatUtils.formatNumber(num, null, 0, null, false, 15);
        appCompatTextView.setText(getString(R.string.waiting_for_allocation, objArr));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        showLocation();
        showReceiver();
        AllocProcessResponse allocProcessResponse = AllocationProcessActivity.state;
        // Every time the view is created, the allocation date is reset to now. processDate records
        // the same moment as a "yyyy-MM-dd'T'HH:mm:ss" string, so showAllocationDate below shows
        // the new value.
        if (allocProcessResponse != null) {
            allocProcessResponse.calendar = Calendar.getInstance();
            allocProcessResponse.processDate = FormatUtils.formatDate(allocProcessResponse.calendar, "yyyy-MM-dd'T'HH:mm:ss");
        }
        showAllocationDate();
        BaseActivity hostActivity = getHostActivity();
        AllocProcessResponse allocProcessResponse2 = AllocationProcessActivity.state;
        ArrayList<Asset> selectedAllocationItems = allocProcessResponse2 != null ? allocProcessResponse2.selectedAllocationItems : null;
        // A missing selection gives the adapter a local empty list. That list is not put into
        // state, so state keeps its null field.
        if (selectedAllocationItems == null) {
            selectedAllocationItems = new ArrayList<>();
        }
        this.assetAdapter = new SelectedAssetConfirmAdapter(hostActivity, selectedAllocationItems, NoOpAction.INSTANCE);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvAssetSelected);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvAssetSelected");
        SelectedAssetConfirmAdapter selectedAssetConfirmAdapter = this.assetAdapter;
        // assetAdapter was assigned just above, so this branch runs.
        if (selectedAssetConfirmAdapter != null) {
            recyclerView.setAdapter(selectedAssetConfirmAdapter);
            ((RecyclerView) findViewCached(R.id.rvAssetSelected)).setHasFixedSize(true);
            ((RecyclerView) findViewCached(R.id.rvAssetSelected)).addItemDecoration(new ItemOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
            showAssetCount();
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvNext);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvNext");
            // Each row and icon gets its own action object bound to this fragment. The
            // ClickActionHandler instances differ only by their first argument, 0 to 5.
            ViewExtensionsKt.onClick(appCompatTextView, new SaveAction(this));
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.tvClose);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvClose");
            ViewExtensionsKt.onClick(appCompatTextView2, new CancelAllocationClickAction(this));
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.lnChooseDate);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lnChooseDate");
            ViewExtensionsKt.onClick(linearLayout, new OpenDatePickerAction(this));
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.lnLocation);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "lnLocation");
            ViewExtensionsKt.onClick(linearLayout2, new ClickActionHandler(2, this));
            LinearLayout linearLayout3 = (LinearLayout) findViewCached(R.id.lnAllocAsset);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "lnAllocAsset");
            ViewExtensionsKt.onClick(linearLayout3, new ClickActionHandler(3, this));
            LinearLayout linearLayout4 = (LinearLayout) findViewCached(R.id.lnHintRepresentative);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "lnHintRepresentative");
            ViewExtensionsKt.onClick(linearLayout4, new ClickActionHandler(4, this));
            LinearLayout linearLayout5 = (LinearLayout) findViewCached(R.id.lnRepresentative);
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "lnRepresentative");
            ViewExtensionsKt.onClick(linearLayout5, new ClickActionHandler(5, this));
            ((ExtEditText) findViewCached(R.id.edtContractId)).onTextChangedListener = RemarkChangedAction.INSTANCE;
            EditText editText = ((ExtEditText) findViewCached(R.id.edtContractId)).getEditText();
            Intrinsics.checkNotNullExpressionValue(editText, "edtContractId.getEditText()");
            editText.setEnabled(false);
            ((ExtEditText) findViewCached(R.id.edtContractId)).onFocusChangedListener = new EditToggleAction(1, this);
            AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.ivEdit);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivEdit");
            ViewExtensionsKt.onClick(appCompatImageView, new ClickActionHandler(0, this));
            ((ExtEditText) findViewCached(R.id.edtNote)).onFocusChangedListener = new EditToggleAction(0, this);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewCached(R.id.ivEditNote);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivEditNote");
            ViewExtensionsKt.onClick(appCompatImageView2, new ClickActionHandler(1, this));
            AllocProcessResponse allocProcessResponse3 = AllocationProcessActivity.state;
            String processNo = allocProcessResponse3 != null ? allocProcessResponse3.processNo : null;
            // Without a contract number yet, one is requested from the server.
            if ((processNo == null || processNo.length() == 0 ? 1 : 0) != 0) {
                ((AllocAssetPresenterContract) getPresenter()).reloadContract();
            } else {
                showContractId();
            }
            // The guard avoids a second registration, which EventBus rejects with an exception.
            // Registering only after assetAdapter is set means neither onEvent handler can see it
            // unset.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("assetAdapter");
        throw null;
    }

    /**
     * Unregisters before the views are torn down so that no event reaches a destroyed layout. Then
     * it empties the cache that still points at the old views.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    /**
     * Called by AllocSelectCallback once the allocation has been created. It opens
     * AllocationSuccessFragment as a dialog in the child fragment manager and does not use the
     * response it receives.
     */
    @Override
    public void onShowAssetPicker(AllocProcessResponse allocProcessResponse) {
        BaseDialogFragment allocationSuccessFragment = new AllocationSuccessFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        allocationSuccessFragment.showDialog(childFragmentManager);
    }

    /**
     * A null or empty message is replaced with the ApplicationError string.
     * AllocSelectCallback.onMessage sends server messages here.
     */
    @Override
    public void showError(String str) {
        String str2;
        if (str == null || str.length() == 0) {
            str2 = getString(R.string.ApplicationError);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.ApplicationError)");
        } else {
            str2 = str;
        }
        ViewExtensionsKt.showMessageDefault(this, str2, 0, 2, null);
    }

    /**
     * Events sent by this fragment, where senderFragmentName equals this class's name, are
     * ignored. Any other sender makes the list redraw and the count be recomputed from state.
     */
    @Subscribe
    public final void onEvent(SenderArgs senderArgs) {
        Intrinsics.checkNotNullParameter(senderArgs, "event");
        if (!Intrinsics.areEqual((Object) senderArgs.senderFragmentName, (Object) AllocAssetFragment.class.getName())) {
            SelectedAssetConfirmAdapter selectedAssetConfirmAdapter = this.assetAdapter;
            if (selectedAssetConfirmAdapter != null) {
                selectedAssetConfirmAdapter.notifyDataSetChanged();
                showAssetCount();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("assetAdapter");
            throw null;
        }
    }

    /**
     * The event's contents are not read; it only triggers a refresh of the location text from
     * state.
     */
    @Subscribe
    public final void onEvent(DateRangeHelper dateRangeHelper) {
        Intrinsics.checkNotNullParameter(dateRangeHelper, "event");
        showLocation();
    }

    /**
     * Only processNo is taken from the response, and a null response sets state.processNo to null.
     * With no state nothing is stored, but showContractId still runs and shows null.
     */
    @Override
    public void onContractChanged(AllocProcessResponse allocProcessResponse) {
        AllocProcessResponse allocProcessResponse2 = AllocationProcessActivity.state;
        if (allocProcessResponse2 != null) {
            allocProcessResponse2.processNo = allocProcessResponse != null ? allocProcessResponse.processNo : null;
        }
        showContractId();
    }
}
