/*
 * Opens the asset filter dialog from the asset list screen. Each click builds a new dialog, seeds
 * it with a new model holding the current filter's values (or null if no filter is set), and shows
 * it in the fragment's child fragment manager. The choice made in the dialog returns through
 * ItemSelectedListener, which updates the fragment.
 */
package app.asset.fragment;

import androidx.fragment.app.FragmentManager;

import app.asset.filter.AssetFilterModel;
import app.asset.filter.type.AssetFilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterClickListener extends Lambda implements Function1 {
    public final AssetFragment host;

    @Override
    public Object invoke(Object obj) {
        // A new dialog on every click, so no state carries over from a previously closed one.
        AssetFilterFragment assetFilterFragment = new AssetFilterFragment();
        AssetFilterModel currentFilter = this.host.filter;
        AssetFilterModel assetFilterModel = null;
        if (currentFilter != null) {
            // The dialog works on its own copy of the current filter
            assetFilterModel = new AssetFilterModel(currentFilter.assetName, currentFilter.assetStatusId, currentFilter.assetTypeId, currentFilter.locationCode, currentFilter.managementUnitCode, currentFilter.usedOrganizationUnitCode, currentFilter.assetStatusName, currentFilter.assetTypeName, currentFilter.managementUnitName, currentFilter.usedOrganizationUnitName, currentFilter.location, currentFilter.unitManagement, currentFilter.unitUse);
        }
        // Null when the screen has no filter yet.
        assetFilterFragment.filter = assetFilterModel;
        // Keeps a reference to this listener so the callback can reach the host fragment.
        assetFilterFragment.onFilterChanged = new ItemSelectedListener(this);
        FragmentManager childFragmentManager = this.host.getChildFragmentManager();
        // Shown with the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle.
        assetFilterFragment.showIn(childFragmentManager);
        return Unit.INSTANCE;
    }

    public FilterClickListener(AssetFragment assetFragment) {
        super(1);
        this.host = assetFragment;
    }
}
