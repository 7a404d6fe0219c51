/*
 * Copies an organization unit's id and name into the owning AllocProcessResponse's
 * used-organization-unit fields; AllocProcessResponse passes it as the first argument of its
 * department delegate.
 */
package allocation.process;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UsedOrganizationUnitUpdater extends Lambda<Unit> implements Function1<OrganizationUnitResponse, Unit> {
    public final AllocProcessResponse owner;

    public UsedOrganizationUnitUpdater(AllocProcessResponse allocProcessResponse) {
        super(1);
        this.owner = allocProcessResponse;
    }

    @Override
    public Unit invoke(OrganizationUnitResponse organizationUnitResponse) {
        AllocProcessResponse allocProcessResponse = this.owner;
        // A null unit sets both fields to null rather than leaving them unchanged.
        allocProcessResponse.usedOrganizationUnitId = organizationUnitResponse != null ? organizationUnitResponse.organizationUnitId : null;
        allocProcessResponse.usedOrganizationUnitName = organizationUnitResponse != null ? organizationUnitResponse.organizationUnitName : null;
        return Unit.INSTANCE;
    }
}
