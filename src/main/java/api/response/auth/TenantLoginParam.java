/*
 * Holds the token, account id and tenant id that Gson reads and writes under the JSON keys named
 * in the SerializedName annotations. equals, hashCode and toString all work on these three values,
 * so two instances with the same values count as equal and give the same hash.
 */
package api.response.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TenantLoginParam {
    @SerializedName("Token")
    public String token;
    @SerializedName("MISAID")
    public String accountId;
    @SerializedName("TenantID")
    public String tenantId;

    /**
     * Stores the arguments as given, and any of them may be null.
     */
    public TenantLoginParam(String token, String accountId, String tenantId) {
        this.token = token;
        this.accountId = accountId;
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a
        // TenantLoginParam whose three fields all match, and two nulls count as equal.
        if (this != obj) {
            if (obj instanceof TenantLoginParam) {
                TenantLoginParam tenantLoginParam = (TenantLoginParam) obj;
                if (Intrinsics.areEqual(this.token, tenantLoginParam.token) && Intrinsics.areEqual(this.accountId, tenantLoginParam.accountId) && Intrinsics.areEqual(this.tenantId, tenantLoginParam.tenantId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        int i = 0;
        // Folds the fields in declaration order as (h(token)*31 + h(accountId))*31 + h(tenantId),
        // where null hashes to 0. For token "a" with the rest null, this is 97*31 = 3007, then
        // 3007*31 = 93217, plus 0, giving 93217.
        int result = (token != null ? token.hashCode() : 0) * 31;
        String accountId = this.accountId;
        result = (result + (accountId != null ? accountId.hashCode() : 0)) * 31;
        String tenantId = this.tenantId;
        if (tenantId != null) {
            // The last field is added without a further *31.
            i = tenantId.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        StringBuilder builder = new StringBuilder("TenantLoginParam(Token=");
        builder.append(this.token);
        builder.append(", ACMEID=");
        builder.append(this.accountId);
        builder.append(", TenantID=");
        return builder.append(this.tenantId).append(")").toString();
    }

    // Defaults constructor driven by a bit mask.
    public TenantLoginParam(String token, String accountId, String tenantId, int mask) {
        // Bits 1, 2 and 4 set the token, account id and tenant id to null
        // instead of using the arguments.
        String tokenValue = (mask & 1) != 0 ? null : token;
        String accountIdValue = (mask & 2) != 0 ? null : accountId;
        String tenantIdValue = (mask & 4) != 0 ? null : tenantId;
        this.token = tokenValue;
        this.accountId = accountIdValue;
        this.tenantId = tenantIdValue;
    }

    /**
     * Mask 7 sets all three low bits, so every field starts as null.
     */
    public TenantLoginParam() {
        this(null, null, null, 7);
    }
}
