/*
 * Callback run with the result of an asset lookup during scanning. host is a ScanAssetHandler
 * whose owner is the scan screen, and argument is a shared Ref.BooleanRef flag. With kind 0, a
 * null result clears the flag and opens AllocationLimitScreen, and a non-null result asks the
 * presenter to load suggestions for the asset code. With kind 1, a valid asset is added to the
 * scanned list and anything else shows the invalid-asset message.
 */
package unnamed;

import allocation.process.Asset;
import app.allocation.detail.presenter.AllocationListView;
import app.allocation.detail.presenter.ScanAssetHandler;
import app.allocation.detail.presenter.ScanScreen;
import app.management.unit.AllocationLimitScreen;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object host;
    public final Object argument;

    @Override // w0.p.b.l
    public final Object invoke(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Asset asset2 = (Asset) value;
            // isValid() is compared with TRUE, so a null asset or a null validity counts as not
            // valid. For example, with scanMode 1 and an invalid asset, the flag is still cleared
            // and then the invalid message is shown.
            if (((ScanAssetHandler) this.host).owner.scanMode == 1 || Intrinsics.areEqual(asset2 != null ? asset2.isValid() : null, Boolean.TRUE)) {
                ((Ref.BooleanRef) this.argument).element = false;
            }
            if (Intrinsics.areEqual(asset2 != null ? asset2.isValid() : null, Boolean.TRUE)) {
                ((ScanAssetHandler) this.host).owner.addScannedAsset(asset2);
            } else {
                // asset2 may be null here, and then a null code is passed.
                ScanScreen.showInvalidAsset(((ScanAssetHandler) this.host).owner, asset2 != null ? asset2.assetCode : null);
            }
            return Unit.INSTANCE;
        }
        Asset asset = (Asset) value;
        // A null result from the kind 0 lookup means no asset came back. The flag is cleared and
        // the limit screen is launched instead of loading suggestions.
        if (asset == null) {
            ((Ref.BooleanRef) this.argument).element = false;
            OtherActivity.builder(((ScanAssetHandler) this.host).owner.requireContext()).launch(AllocationLimitScreen.class);
            return Unit.INSTANCE;
        } else {
            ((AllocationListView) ((ScanAssetHandler) this.host).owner.getPresenter()).loadSuggestions(asset.assetCode);
            return Unit.INSTANCE;
        }
    }

    public ResultHandler(int kind, Object owner, Object argument) {
        super(1);
        this.kind = kind;
        this.host = owner;
        this.argument = argument;
    }
}
