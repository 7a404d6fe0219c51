/*
 * A view contract that receives an asset list and a nullable total count.
 */
package app.scan.asset;

import allocation.process.Asset;
import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface AssetView extends ViewContract {
    void showList(ArrayList<Asset> assets);

    void showTotal(Integer total);
}
