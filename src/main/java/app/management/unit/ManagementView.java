/*
 * Calls the management presenter makes on its screen: onDataChanged after an update succeeds, and
 * showUnits with a loaded or cached list.
 */
package app.management.unit;

import allocation.process.AssetTypeResponse;

import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface ManagementView extends ViewContract {
    void onDataChanged();

    void showUnits(ArrayList<AssetTypeResponse> list);
}
