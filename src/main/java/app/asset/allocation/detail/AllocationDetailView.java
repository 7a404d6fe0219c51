/*
 * View side of the allocation detail screen, which receives an asset together with the stock list
 * loaded for it.
 */
package app.asset.allocation.detail;

import app.api.callback.ViewContract;
import allocation.process.Asset;

import java.util.ArrayList;

public interface AllocationDetailView extends ViewContract {
    void saveAllocation(Asset asset, ArrayList<Asset> arrayList);
}
