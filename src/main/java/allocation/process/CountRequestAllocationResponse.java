/*
 * Carries two counts read from JSON, one for employee allocation requests and one for organization
 * unit allocation requests, with value equality, hashing and text over both.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CountRequestAllocationResponse {

    @SerializedName("TotalEmployeeRequestAllocation")
    public Integer totalEmployeeRequestAllocation = null;

    @SerializedName("TotalOrganizationUnitRequestAllocation")
    public Integer totalOrganizationUnitRequestAllocation = null;

    /**
     * Null-safe comparison of both counts. A missing count equals only another missing count,
     * never zero.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CountRequestAllocationResponse) {
                CountRequestAllocationResponse countRequestAllocationResponse = (CountRequestAllocationResponse) obj;
                if (Intrinsics.areEqual(this.totalEmployeeRequestAllocation, countRequestAllocationResponse.totalEmployeeRequestAllocation) && Intrinsics.areEqual(this.totalOrganizationUnitRequestAllocation, countRequestAllocationResponse.totalOrganizationUnitRequestAllocation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * An Integer hashes to its own value and null counts as 0. Counts 2 and 3 give 2*31+3 = 65,
     * and a null first count with 3 gives 3.
     */
    public int hashCode() {
        Integer num = this.totalEmployeeRequestAllocation;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.totalOrganizationUnitRequestAllocation;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CountRequestAllocationResponse(totalEmployeeRequestAllocation=");
        sb.append(this.totalEmployeeRequestAllocation);
        sb.append(", totalOrganizationUnitRequestAllocation=");
        sb.append(this.totalOrganizationUnitRequestAllocation);
        sb.append(")");
        return sb.toString();
    }
}
