/*
 * Presenter operations the confirmation screen calls: creating the allocation and fetching a
 * contract number.
 */
package allocation.process2;

import allocation.process.AllocationRequest;
import app.api.callback.PresenterContract;

public interface AllocAssetPresenterContract extends PresenterContract<AllocAssetView> {
    void loadAssets(AllocationRequest allocationRequest);

    void reloadContract();
}
