/*
 * View side of the employee quota screen, called by the presenter and its callbacks. It renders
 * the employee, the allocation norm, the allocation detail list and the paged quota list. The
 * Integer passed with the quota list is the total count and may be null.
 */
package app.asset.allocdetail;

import app.api.callback.ViewContract;
import allocation.process.Asset;
import allocation.process.EmployeeResponse;
import allocation.process.RequestAllocationDetailResponse;
import allocation.process.RequestAllocationNormResponse;

import java.util.ArrayList;

public interface EmployeeQuotaView extends ViewContract {
    void showAllocationList(ArrayList<RequestAllocationDetailResponse> arrayList);

    void showAllocationNorm(RequestAllocationNormResponse requestAllocationNormResponse);

    void showEmployee(EmployeeResponse employeeResponse);

    void showQuotaList(ArrayList<Asset> arrayList, Integer num);
}
