/*
 * Reacts to a yes/no result for one asset on the scan screen. True opens an AllocationDialog for
 * that asset, and false launches the allocation-limit screen from the host activity.
 */
package app.allocation.detail.presenter;

import androidx.fragment.app.FragmentManager;

import allocation.process.Asset;

import audit.objects.AllocationDialog;

import app.management.unit.AllocationLimitScreen;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationDialogHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ScanScreen owner;
    public final Asset asset;

    public AllocationDialogHandler(ScanScreen scanScreen, Asset asset) {
        super(1);
        this.owner = scanScreen;
        this.asset = asset;
    }

    /**
     * The value is unboxed, so a null Boolean throws before either branch runs.
     */
    @Override // w0.p.b.l
    public Unit invoke(Boolean value) {
        if (value.booleanValue()) {
            // Both callbacks are set before showDialog so the dialog has them once shown. Confirm
            // runs AssetIndexHandler, which replaces the matching row. Dismiss runs ReloadHandler,
            // which reloads the screen data.
            AllocationDialog allocationDialog = new AllocationDialog();
            allocationDialog.setAsset(this.asset);
            allocationDialog.cancelable = true;
            allocationDialog.confirmCallback = new AssetIndexHandler(this);
            allocationDialog.dismissCallback = new ReloadHandler(this);
            FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            allocationDialog.showDialog(childFragmentManager);
        } else {
            OtherActivity.builder(this.owner.getHostActivity()).launch(AllocationLimitScreen.class);
        }
        return Unit.INSTANCE;
    }
}
