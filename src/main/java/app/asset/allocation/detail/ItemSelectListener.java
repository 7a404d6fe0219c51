/*
 * Handles a row tap that carries the asset and a Boolean flag. When the flag is true, the asset's
 * allocations are removed from the shared state, the screen refreshes and a SenderArgs event tells
 * other screens. When it is false, the presenter loads the asset's stock, which later opens the
 * location picker through saveAllocation.
 */
package app.asset.allocation.detail;

import app.allocation.event.SenderArgs;
import allocation.process.AllocProcessResponse;
import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;

public final class ItemSelectListener extends Lambda implements Function2 {
    public final AllocationDetailFragment fragment;

    public ItemSelectListener(AllocationDetailFragment allocationDetailFragment) {
        super(2);
        this.fragment = allocationDetailFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Asset asset = (Asset) obj;
        // This branch clears the asset at once, with no confirmation dialog.
        if (((Boolean) obj2).booleanValue()) {
            AllocProcessResponse allocationProcessResponse = AllocationProcessActivity.state;
            if (allocationProcessResponse != null) {
                AllocProcessResponse.removeAllocation(allocationProcessResponse, asset, false, 2);
            }
            this.fragment.updateNextButton();
            EventBus eventBus = EventBus.getDefault();
            String name = this.fragment.getClass().getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "this::class.java.name");
            // Posted with this fragment's class name so that its own onEvent ignores it.
            eventBus.post(new SenderArgs(name));
        } else {
            ((AllocationDetailPresenterContract) this.fragment.getPresenter()).loadAssetAllocation(asset);
        }
        return Unit.INSTANCE;
    }
}
