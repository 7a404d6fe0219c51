/*
 * Lets the presenter push its three fetched lists to the screen: two organization-unit lists and
 * one location-level list.
 */
package app.asset.filter.type;

import allocation.process.LocationLevelResponse;
import allocation.process.OrganizationUnitResponse;
import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface AssetTypeFilterView extends ViewContract {
    void showItems(ArrayList<OrganizationUnitResponse> items);

    void showSelectedItems(ArrayList<OrganizationUnitResponse> selectedItems);

    void showStatuses(ArrayList<LocationLevelResponse> statuses);
}
