/*
 * Declares the presenter operations for the employee quota screen: three loaders that fill the
 * view, and a getter and setter for the employee whose ids those loads send.
 */
package app.asset.allocdetail;

import app.api.callback.PresenterContract;
import allocation.process.EmployeeResponse;

public interface EmployeeQuotaContract extends PresenterContract<EmployeeQuotaView> {
    void loadAllocationDetail();

    void loadAllocationNorm();

    void loadQuota(int i);

    EmployeeResponse getEmployee();

    void setEmployee(EmployeeResponse employeeResponse);
}
