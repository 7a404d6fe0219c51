/*
 * Screen-side contract that receives a page of assets and, for first pages, the total count.
 */
package app.asset.fragment;

import app.api.callback.ViewContract;
import allocation.process.Asset;

import java.util.ArrayList;

public interface AssetListView extends ViewContract {
    void showAssets(ArrayList<Asset> assets);

    void showCount(Integer count);
}
