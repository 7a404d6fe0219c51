/*
 * A presenter contract bound to AssetView, adding asset and error display calls.
 */
package app.scan.asset;

import app.api.callback.PresenterContract;

public interface AssetPageView extends PresenterContract<AssetView> {
    void showAssets(int index, String value, Integer firstId, Integer secondId);

    void showError(int code, String message);
}
