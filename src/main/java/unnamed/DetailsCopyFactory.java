/*
 * Builds an EmployeeResponse from an AllocProcessResponse. Kind 0 copies employeeId and
 * employeeName, and kind 1 copies representativeId and representativeName, into the same two
 * argument slots, with all other object arguments null. Any other kind throws
 * NullPointerException. Each call returns a new object.
 */
package unnamed;

import allocation.process.AllocProcessResponse;
import allocation.process.EmployeeResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailsCopyFactory extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public DetailsCopyFactory(int this_kind, Object this_owner) {
        super(0);
        kind = this_kind;
        owner = this_owner;
    }
    @Override public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) throw null;
            // The last two arguments, -1089 and 3, are identical in both branches. Only the source
            // of the id and the name differs.
            return new EmployeeResponse(null, null, null, null, null, null, ((AllocProcessResponse)owner).representativeId, null, null, null, ((AllocProcessResponse)owner).representativeName,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, -1089, 3);
        }
        return new EmployeeResponse(null, null, null, null, null, null, ((AllocProcessResponse)owner).employeeId, null, null, null, ((AllocProcessResponse)owner).employeeName,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, -1089, 3);
    }
}
