/*
 * Holds a user record and a multi-tenant flag read from JSON, with value equality, hashing and
 * text over both.
 */
package api.response.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TenantDataResponse {

    @SerializedName("User")
    public UserInfo user = null;

    @SerializedName("IsMultiTenants")
    public boolean isMultiTenants = false;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TenantDataResponse) {
                TenantDataResponse tenantDataResponse = (TenantDataResponse) obj;
                // The flag is a primitive, so an absent key reads as false and compares equal to
                // an explicit false.
                return Intrinsics.areEqual(this.user, tenantDataResponse.user) && this.isMultiTenants == tenantDataResponse.isMultiTenants;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UserInfo userInfo = this.user;
        int hashCode = (userInfo != null ? userInfo.hashCode() : 0) * 31;
        // The flag adds 1 when true and 0 when false, not Boolean.hashCode's 1231 or 1237. A null
        // user with the flag true hashes to 1.
        boolean z = this.isMultiTenants;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TenantDataResponse(user=");
        sb.append(this.user);
        sb.append(", isMultiTenants=");
        sb.append(this.isMultiTenants);
        sb.append(")");
        return sb.toString();
    }
}
