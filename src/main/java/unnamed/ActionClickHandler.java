/*
 * Click callback for an asset filter fragment that takes the clicked view and runs one of five
 * actions chosen by variant. Variants 0, 1 and 2 ask the fragment's presenter to load items,
 * selected types or statuses. Variant 3 sends a model built from defaults to the fragment's
 * onFilterChanged listener. Variant 4 sends the fragment's current filter, or that same default
 * model when none is set. Both 3 and 4 then dismiss the fragment, even when no listener is set.
 */
package unnamed;

import android.view.View;

import app.asset.filter.AssetFilterModel;
import app.asset.filter.type.AssetFilterFragment;
import app.asset.filter.type.AssetTypeFilterPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionClickHandler extends Lambda implements Function1 {
    // Selects which of the merged click actions this instance runs.
    public final int variant;
    /**
     * Held as Object and cast to AssetFilterFragment on every call, so a wrong type fails with
     * ClassCastException only when a click arrives.
     */
    public final Object fragment;

    public ActionClickHandler(int variant, Object fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // Throws if the clicked view is null; apart from this check the view is not used.
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((AssetTypeFilterPresenter) ((AssetFilterFragment) this.fragment).getPresenter()).loadSelectedTypes();
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((AssetTypeFilterPresenter) ((AssetFilterFragment) this.fragment).getPresenter()).loadStatuses();
                return Unit.INSTANCE;
            } else if (i == 3) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function1 onFilterSelected = ((AssetFilterFragment) this.fragment).onFilterChanged;
                if (onFilterSelected != null) {
                    // The listener's return value is cast to Unit and discarded.
                    Unit result = (Unit) onFilterSelected.invoke(new AssetFilterModel(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191));
                }
                ((AssetFilterFragment) this.fragment).dismiss();
                return Unit.INSTANCE;
            } else if (i == 4) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                Function1 onFilterSelected2 = ((AssetFilterFragment) this.fragment).onFilterChanged;
                if (onFilterSelected2 != null) {
                    AssetFilterModel assetFilterModel = ((AssetFilterFragment) this.fragment).filter;
                    // A null filter falls back to the same default model variant 3 sends, so the
                    // listener is never handed null.
                    if (assetFilterModel == null) {
                        assetFilterModel = new AssetFilterModel(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
                    }
                    Unit result2 = (Unit) onFilterSelected2.invoke(assetFilterModel);
                }
                ((AssetFilterFragment) this.fragment).dismiss();
                return Unit.INSTANCE;
            } else {
                // Any variant other than 0 to 4 throws a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            ((AssetTypeFilterPresenter) ((AssetFilterFragment) this.fragment).getPresenter()).loadItems();
            return Unit.INSTANCE;
        }
    }
}
