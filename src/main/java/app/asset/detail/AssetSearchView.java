/*
 * Screen-side contract that receives an asset-detail result, or null when there is none.
 */
package app.asset.detail;

import app.api.callback.ViewContract;
import allocation.process.AssetDetailResponse;

public interface AssetSearchView extends ViewContract {
    void showResults(AssetDetailResponse assetDetailResponse);
}
