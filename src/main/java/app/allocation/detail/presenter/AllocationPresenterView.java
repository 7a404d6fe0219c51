/*
 * Display calls that the allocation presenter's callbacks make on the detail screen, in addition
 * to the shared ViewContract ones.
 */
package app.allocation.detail.presenter;

import allocation.process.Asset;

import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface AllocationPresenterView extends ViewContract {
    void replaceAsset(Asset asset, ArrayList<Asset> arrayList);

    void showAsset(Asset asset);

    void showAssets(ArrayList<Asset> arrayList);

    void showEmptyState();
}
