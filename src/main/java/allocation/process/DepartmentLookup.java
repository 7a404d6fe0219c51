package allocation.process;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new OrganizationUnitResponse on every call that carries only the owner's current
 * usedOrganizationUnitId and usedOrganizationUnitName. UsedOrganizationUnitUpdater writes them back.
 */
public final class DepartmentLookup extends Lambda<OrganizationUnitResponse> implements Function0<OrganizationUnitResponse> {
    public final AllocProcessResponse owner;

    public DepartmentLookup(AllocProcessResponse allocProcessResponse) {
        super(0);
        this.owner = allocProcessResponse;
    }

    @Override
    public OrganizationUnitResponse invoke() {
        // 536870899 sets every default bit except 0x4 (organizationUnitId) and 0x8 (organizationUnitName).
        return new OrganizationUnitResponse(null, null, owner.usedOrganizationUnitId, owner.usedOrganizationUnitName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870899);
    }
}
