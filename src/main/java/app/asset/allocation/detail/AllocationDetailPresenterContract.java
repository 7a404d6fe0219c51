/*
 * Presenter side of the allocation detail screen, with one call that asks for the stock of a given
 * asset.
 */
package app.asset.allocation.detail;

import app.api.callback.PresenterContract;
import allocation.process.Asset;

public interface AllocationDetailPresenterContract extends PresenterContract<AllocationDetailView> {
    void loadAssetAllocation(Asset asset);
}
