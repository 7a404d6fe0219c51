/*
 * Requests the allocation detail screen asks of its presenter; each starts one call whose outcome
 * reaches AllocationPresenterView.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import app.api.callback.PresenterContract;

public interface AllocationListView extends PresenterContract<AllocationPresenterView> {
    void loadAllocations(String assetId);

    void loadAssetDetail(Asset asset);

    void loadAuditHistory(Asset asset);

    void loadQuotas(String assetId);

    void loadSuggestions(String assetId);
}
