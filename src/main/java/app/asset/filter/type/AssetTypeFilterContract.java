/*
 * Declares the three load operations that a presenter driving an AssetTypeFilterView must provide.
 */
package app.asset.filter.type;

import app.api.callback.PresenterContract;

public interface AssetTypeFilterContract extends PresenterContract<AssetTypeFilterView> {
    void loadItems();

    void loadSelectedTypes();

    void loadStatuses();
}
