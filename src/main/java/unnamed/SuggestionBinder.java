/*
 * Callback that copies a chosen employee into an AllocProcessResponse, changing that object in
 * place. Variant 0 fills the employee id and name and the used organization unit id and name.
 * Variant 1 fills only the representative id and name. A null employee clears every field that the
 * variant writes.
 */
package unnamed;

import allocation.process.AllocProcessResponse;
import allocation.process.EmployeeResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestionBinder extends Lambda implements Function1 {
    // Selects which employee slot of the process this instance fills.
    public final int variant;
    /**
     * The same AllocProcessResponse instance is written on every call, so the latest selection
     * wins.
     */
    public final Object process;

    public SuggestionBinder(int variant, Object process) {
        super(1);
        this.variant = variant;
        this.process = process;
    }

    @Override
    public final Object invoke(Object employee) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                EmployeeResponse employeeResponse2 = (EmployeeResponse) employee;
                AllocProcessResponse allocProcessResponse = (AllocProcessResponse) this.process;
                // Only the representative fields change; the employee and organization unit fields
                // are left as they were.
                allocProcessResponse.representativeId = employeeResponse2 == null ? null : employeeResponse2.employeeId;
                allocProcessResponse.representativeName = employeeResponse2 == null ? null : employeeResponse2.employeeName;
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        EmployeeResponse employeeResponse3 = (EmployeeResponse) employee;
        AllocProcessResponse allocProcessResponse2 = (AllocProcessResponse) this.process;
        allocProcessResponse2.employeeId = employeeResponse3 == null ? null : employeeResponse3.employeeId;
        allocProcessResponse2.employeeName = employeeResponse3 == null ? null : employeeResponse3.employeeName;
        // The employee's organizationUnitID becomes the process's usedOrganizationUnitId.
        allocProcessResponse2.usedOrganizationUnitId = employeeResponse3 == null ? null : employeeResponse3.organizationUnitID;
        allocProcessResponse2.usedOrganizationUnitName = employeeResponse3 != null ? employeeResponse3.organizationUnitName : null;
        return Unit.INSTANCE;
    }
}
