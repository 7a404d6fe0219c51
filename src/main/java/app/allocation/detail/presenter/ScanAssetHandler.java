/*
 * Click handler that stops the camera scanner and opens a bottom sheet for picking an asset
 * instead. A scanMode of 3 opens AuditAssetFragment and any other mode opens AssetCodeFragment.
 * Each sheet gets a ResultHandler for its result and a ScanResultCallback for its dismissal, both
 * created from this handler.
 */
package app.allocation.detail.presenter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseMvpBottomSheet;
import app.scan.asset.AssetCodeFragment;
import app.scan.asset.AuditAssetFragment;

import unnamed.ResultHandler;
import unnamed.ScanResultCallback;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ScanAssetHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ScanScreen owner;

    public ScanAssetHandler(ScanScreen scanScreen) {
        super(1);
        this.owner = scanScreen;
    }

    @Override // w0.p.b.l
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        ((ScannerView) this.owner.findViewCached(R.id.svScanner)).stopScanning();
        // A single mutable BooleanRef, starting true, is given to both handlers of the sheet, so a
        // change made by one is seen by the other.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        BaseMvpBottomSheet sheet;
        ScanResultCallback dismissHandler;
        if (this.owner.scanMode == 3) {
            AuditAssetFragment auditAssetFragment = new AuditAssetFragment();
            sheet = auditAssetFragment;
            // The leading argument is 0 for the audit sheet and 1 for the asset-code sheet, and
            // both handlers of one sheet receive the same value.
            auditAssetFragment.callback = new ResultHandler(0, this, flag);
            dismissHandler = new ScanResultCallback(0, this, flag);
        } else {
            AssetCodeFragment assetCodeFragment = new AssetCodeFragment();
            assetCodeFragment.callback = new ResultHandler(1, this, flag);
            dismissHandler = new ScanResultCallback(1, this, flag);
            sheet = assetCodeFragment;
        }
        // Set before showIn so the sheet has its dismiss callback from the moment it is shown.
        sheet.setDismissCallback(dismissHandler);
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        sheet.showIn(childFragmentManager);
        return Unit.INSTANCE;
    }
}
