/*
 * Takes the unit picked in UnitPickerOpener's dialog, copies its ownerId and description onto the
 * screen's asset, and shows the description in the edtManagement field.
 */
package app.management.unit;

import app.asset.filter.AssetListParams;

import allocation.process.Asset;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.texts.EditTextWithTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitTitleBinder extends Lambda implements Function1 {
    public final UnitPickerOpener owner;

    public UnitTitleBinder(UnitPickerOpener unitPickerOpener) {
        super(1);
        this.owner = unitPickerOpener;
    }

    @Override
    public Object invoke(Object selected) {
        invoke((AssetListParams) selected);
        return Unit.INSTANCE;
    }

    public final void invoke(AssetListParams params) {
        // Reaches the screen through the opener, then the loader, then the screen.
        AllocationLimitScreen screen = this.owner.owner.owner;
        Asset localS = screen.asset;
        if (localS != null) {
            Integer companyId;
            if (params != null) {
                companyId = params.ownerId;
            } else {
                companyId = null;
            }
            // A null selection sets ownerId to null, and below it sets description to null.
            localS.ownerId = companyId;
        }
        if (localS != null) {
            String name;
            if (params != null) {
                name = params.description;
            } else {
                name = null;
            }
            localS.description = name;
        }
        // The field text is read back from the asset, so with no asset it is set to null.
        Asset current = screen.asset;
        ((EditTextWithTitle) screen.findViewCached(R.id.edtManagement)).setText2(current != null ? current.description : null);
    }
}
