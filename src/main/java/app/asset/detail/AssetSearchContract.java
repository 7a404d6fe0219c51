/*
 * Presenter contract for the asset-detail lookup, bound to AssetSearchView.
 */
package app.asset.detail;

import app.api.callback.PresenterContract;

public interface AssetSearchContract extends PresenterContract<AssetSearchView> {
    void searchAssets(String code);
}
