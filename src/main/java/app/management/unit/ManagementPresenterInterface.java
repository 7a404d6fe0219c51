/*
 * Requests the management screen makes: an asset update through loadItems and the asset-type list
 * through loadUnitList.
 */
package app.management.unit;

import allocation.process.Asset;

import app.api.callback.PresenterContract;

public interface ManagementPresenterInterface extends PresenterContract<ManagementView> {
    void loadItems(Asset asset);

    void loadUnitList();
}
