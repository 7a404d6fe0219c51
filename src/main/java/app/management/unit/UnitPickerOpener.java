/*
 * Runs with the session-check result. When the result is true and the app-wide services collection
 * has items, it builds a FilterUnitDialog from MisaApplication.serviceItems, preselects the screen
 * asset's ownerId and shows the dialog in the screen's child fragment manager. The picked unit
 * goes to UnitTitleBinder.
 */
package app.management.unit;

import androidx.fragment.app.FragmentManager;

import app.asset.filter.AssetListParams;
import app.asset.filter.type.FilterUnitDialog;

import allocation.process.Asset;

import java.util.ArrayList;
import java.util.Collection;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitPickerOpener extends Lambda implements Function1 {
    public final UnitListLoader owner;

    public UnitPickerOpener(UnitListLoader ordinal) {
        super(1);
        this.owner = ordinal;
    }

    @Override
    public Object invoke(Object isOpen) {
        invoke((Boolean) isOpen);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean isOpen) {
        // A false result does nothing; a null Boolean throws on unboxing.
        if (isOpen.booleanValue()) {
            Collection services = MisaApplication.services;
            // A null or empty services collection means no dialog is shown.
            if (services != null && !services.isEmpty()) {
                AllocationLimitScreen screen = this.owner.owner;
                FilterUnitDialog dialog = new FilterUnitDialog();
                dialog.setTitle(screen.getString(R.string.unit_management));
                dialog.setHint(screen.getString(R.string.hint_search_unit_use));
                ArrayList<AssetListParams> items = MisaApplication.serviceItems;
                // Clear any previous selection before showing the list again
                for (AssetListParams item : items) {
                    if (item != null) {
                        // serviceItems is shared app-wide, so resetting favorite here changes the
                        // flag for every other user of these objects.
                        item.favorite = false;
                    }
                }
                dialog.setItems(items);
                Asset asset = screen.asset;
                // The preselection matches only on ownerId; with no asset it is null, so nothing
                // is preselected.
                dialog.selectedUnit = new AssetListParams(asset != null ? asset.ownerId : null, null, null, null, false, false, null, false, false, 510);
                // The binder keeps this opener so it can reach the screen through owner.owner.
                dialog.onUnitSelected = new UnitTitleBinder(this);
                FragmentManager childFragmentManager = screen.getChildFragmentManager();
                dialog.showIn(childFragmentManager);
            }
        }
    }
}
