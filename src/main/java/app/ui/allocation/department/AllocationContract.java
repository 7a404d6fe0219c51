/*
 * Presenter contract for the department allocation screen: it holds the chosen organization unit
 * and loads its norms and pages of assets.
 */
package app.ui.allocation.department;

import app.api.callback.PresenterContract;
import allocation.process.OrganizationUnitResponse;

public interface AllocationContract extends PresenterContract<AllocationView> {
    OrganizationUnitResponse getOrganizationUnit();

    void loadAllocationNorms();

    void loadAssets(int pageIndex);

    void setOrganizationUnit(OrganizationUnitResponse normUnit);
}
