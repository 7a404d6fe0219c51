/*
 * View side of the department allocation screen: it shows the selected organization unit, pages of
 * its assets with an optional total, and the allocation norm.
 */
package app.ui.allocation.department;

import app.api.callback.ViewContract;
import allocation.process.Asset;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationNormResponse;

import java.util.ArrayList;

public interface AllocationView extends ViewContract {
    void showAllocation(OrganizationUnitResponse normUnit);

    void showAssets(ArrayList<Asset> list, Integer total);

    void showNorm(RequestAllocationNormResponse norm);
}
