/*
 * Shows the assets picked for the current allocation and keeps a running quantity total and the
 * Next button in step with the shared AllocationProcessActivity.state. On view creation the
 * adapter is built over state.selectedAllocationItems, and a row tap reaches ItemSelectListener,
 * which either removes that asset's allocations or asks the presenter to load its stock. The
 * loaded stock comes back through saveAllocation, which opens a location picker whose callback
 * rewrites the state. Each change calls updateNextButton and posts a SenderArgs on the EventBus so
 * other registered screens refresh, while this fragment ignores events carrying its own class
 * name.
 */
package app.asset.allocation.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.allocation.detail2.AllocationDetailAdapter;
import app.allocation.dialog.NoticeDialog;
import app.asset.select.ui.SelectAssetLocationFragment;
import app.api.callback.PresenterContract;
import app.base.adapters.BaseListAdapter;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.allocation.event.SenderArgs;
import allocation.process.AllocProcessResponse;
import allocation.process.Asset;
import app.ui.toast.decor.ItemOffsetDecoration;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class AllocationDetailFragment extends BaseMvpFragment implements AllocationDetailView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onViewCreated; the methods that read it throw an uninitialized-property error if
     * they run before then.
     */
    public AllocationDetailAdapter adapter;
    /**
     * Lookup cache from view id to view, filled lazily by findViewCached and emptied in
     * onDestroyView.
     */
    public HashMap viewCache30;

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_asset_alloc_list_detail;
    }

    @Override
    public int getTitleRes() {
        return R.string.asset_alloc_list_detail;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration at the end of onViewCreated, so a destroyed view gets no
        // SenderArgs.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them forces fresh lookups once
        // the view is recreated.
        clearViewCache();
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateTotalQuantity() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvTotalAsset);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvTotalAsset");
        BaseListAdapter baseListAdapter = this.adapter;
        if (baseListAdapter != null) {
            Iterator it = baseListAdapter.items.iterator();
            int i = 0;
            while (it.hasNext()) {
                Asset asset = (Asset) it.next();
                Integer quantity;
                i += (asset == null || (quantity = asset.quantity) == null) ? 0 : quantity.intValue();
            }
            appCompatTextView.setText(getString(R.string.template_selected, FormatUtils.formatNumber(Integer.valueOf(i), (String) null, 0, (String) null, false, 15)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Redraws the list, sets the Next button from the item count, then recomputes the total.
     * Callers run it after they change the shared allocation state, so the rows, button and total
     * all reflect that change.
     */
    public final void updateNextButton() {
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
            BaseListAdapter baseListAdapter = this.adapter;
            if (baseListAdapter != null) {
                // An empty list, for example after the last item is cleared, leaves Next disabled
                // with the disabled background, so the user cannot go on without a selection.
                if (baseListAdapter.getItemCount() > 0) {
                    TextView textView = (AppCompatTextView) findViewCached(R.id.tvNext);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvNext");
                    textView.setEnabled(true);
                    ((AppCompatTextView) findViewCached(R.id.tvNext)).setBackgroundResource(R.drawable.bg_button_primary_selector);
                } else {
                    TextView textView2 = (AppCompatTextView) findViewCached(R.id.tvNext);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tvNext");
                    textView2.setEnabled(false);
                    ((AppCompatTextView) findViewCached(R.id.tvNext)).setBackgroundResource(R.drawable.bg_button_disable_primary_selector);
                }
                updateTotalQuantity();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void saveAllocation(final Asset asset, ArrayList<Asset> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            NoticeDialog noticeDialog = new NoticeDialog();
            noticeDialog.message = getString(R.string.warning_notice_asset_out_stock);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            noticeDialog.showDialog(childFragmentManager);
            return;
        }
        SelectAssetLocationFragment selectAssetLocationFragment = new SelectAssetLocationFragment();
        selectAssetLocationFragment.selectedAsset = asset;
        // Each non-null candidate's quantity is overwritten with the amount already allocated for
        // the same id in state.allocationItems. It is 0 when the state, that list, a match or its
        // quantity is missing, and only the first match counts. For example, a candidate whose id
        // appears there with quantity 4 is preset to 4, and every other candidate to 0.
        Iterator<Asset> it = arrayList.iterator();
        while (it.hasNext()) {
            Asset next = it.next();
            if (next != null) {
                // Carry over the quantity already allocated for the same item.
                AllocProcessResponse allocationProcessResponse = AllocationProcessActivity.state;
                int i2 = 0;
                if (allocationProcessResponse != null) {
                    Iterable allocationItems = allocationProcessResponse.allocationItems;
                    if (allocationItems != null) {
                        Object found = null;
                        Iterator it2 = allocationItems.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            Asset asset2 = (Asset) next2;
                            String str = asset2 != null ? asset2.id : null;
                            // areEqual treats two nulls as equal, so a candidate without an id
                            // matches the first entry that is null or has no id.
                            if (Intrinsics.areEqual(str, next.id)) {
                                found = next2;
                                break;
                            }
                        }
                        Asset asset3 = (Asset) found;
                        if (asset3 != null) {
                            Integer num = asset3.quantity;
                            if (num != null) {
                                i2 = num.intValue();
                            }
                        }
                    }
                }
                next.quantity = Integer.valueOf(i2);
            }
        }
        // The picker's list is replaced, not appended to, with the adjusted candidates before the
        // dialog opens.
        selectAssetLocationFragment.items.clear();
        selectAssetLocationFragment.items.addAll(arrayList);
        // Runs with the items chosen in the picker. It first drops all existing allocations for
        // the asset and then adds the chosen ones if there are any, so an empty selection simply
        // clears the asset. After that it refreshes this screen and announces the change.
        final class SubmitAllocationAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                ArrayList selectedItems = (ArrayList) obj;
                AllocProcessResponse response = AllocationProcessActivity.state;
                if (response != null) {
                    AllocProcessResponse.removeAllocation(response, asset, false, 2);
                }
                if (!(selectedItems == null || selectedItems.isEmpty())) {
                    AllocProcessResponse current = AllocationProcessActivity.state;
                    if (current != null) {
                        current.addAllocations(asset, selectedItems);
                    }
                }
                AllocationDetailFragment.this.updateNextButton();
                EventBus eventBus = EventBus.getDefault();
                String name = AllocationDetailFragment.this.getClass().getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "this::class.java.name");
                // Tagging the event with this class name lets onEvent here skip what this fragment
                // itself posted.
                eventBus.post(new SenderArgs(name));
                return Unit.INSTANCE;
            }

            public SubmitAllocationAction() {
                super(1);
            }
        }
        selectAssetLocationFragment.selectionListener = new SubmitAllocationAction();
        FragmentManager childFragmentManager2 = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager2, "childFragmentManager");
        selectAssetLocationFragment.showDialog(childFragmentManager2);
    }

    @Subscribe
    public final void onEvent(SenderArgs senderArgs) {
        Intrinsics.checkParameterIsNotNull(senderArgs, "event");
        if (!Intrinsics.areEqual(senderArgs.senderFragmentName, AllocationDetailFragment.class.getName())) {
            updateNextButton();
        }
    }

    @Override
    public PresenterContract createPresenter() {
        return new AllocationDetailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AppCompatTextView textView = (AppCompatTextView) findViewCached(R.id.tvNext);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvNext");
        // Next opens location choice and Close asks whether to cancel the whole process; both are
        // wired before the list is built.
        ViewExtensionsKt.onClick(textView, new NextClickListener(this));
        AppCompatTextView textView2 = (AppCompatTextView) findViewCached(R.id.tvClose);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvClose");
        ViewExtensionsKt.onClick(textView2, new CancelClickListener(this));
        AllocProcessResponse allocationProcessResponse = AllocationProcessActivity.state;
        // Items come from the shared state's selectedAllocationItems, or null when no state
        // exists; row taps go to ItemSelectListener.
        this.adapter = new AllocationDetailAdapter(getHostActivity(), allocationProcessResponse != null ? allocationProcessResponse.selectedAllocationItems : null, new ItemSelectListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvAsset);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAsset");
        AllocationDetailAdapter allocationDetailAdapter = this.adapter;
        if (allocationDetailAdapter != null) {
            recyclerView.setAdapter(allocationDetailAdapter);
            ((RecyclerView) findViewCached(R.id.rvAsset)).addItemDecoration(new ItemOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
            ((RecyclerView) findViewCached(R.id.rvAsset)).setHasFixedSize(true);
            // Shows the total for the initial list.
            updateTotalQuantity();
            // The check is needed because EventBus throws when the same subscriber is registered
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache30;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache30 == null) {
            this.viewCache30 = new HashMap<>();
        }
        View view = (View) this.viewCache30.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache30.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
