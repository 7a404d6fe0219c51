/*
 * Carries the profile of the signed-in user as Gson reads it from JSON. There are fourteen string
 * fields, each bound to the key in its SerializedName annotation and each null until assigned.
 * equals and hashCode use all fourteen values, so two instances match only when every value
 * agrees. toString prints the values in declaration order.
 */
package api.response.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    /**
     * No constructor is declared, so each field stays null unless Gson or a caller assigns it.
     */
    @SerializedName("Applications")
    public String applications = null;
    @SerializedName("Email")
    public String email = null;
    @SerializedName("FullName")
    public String fullName = null;
    @SerializedName("JobPositionName")
    public String jobPositionName = null;
    @SerializedName("MISACode")
    public String accountCode = null;
    @SerializedName("Mobile")
    public String mobile = null;
    @SerializedName("OrganizationUnitID")
    public String organizationUnitId = null;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName = null;
    @SerializedName("SessionID")
    public String sessionId = null;
    @SerializedName("TenantCode")
    public String tenantCode = null;
    @SerializedName("TenantName")
    public String tenantName = null;
    @SerializedName("TransactionName")
    public String transactionName = null;
    @SerializedName("UserID")
    public String userId = null;
    @SerializedName("UserName")
    public String userName = null;

    @Override
    public boolean equals(Object obj) {
        // Identity short-cuts to true. Any object that is not a UserInfo gives false.
        if (this != obj) {
            if (obj instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) obj;
                // Compares fields in declaration order, and the && chain stops at the first
                // mismatch. Intrinsics.areEqual treats two nulls as equal and otherwise uses
                // String.equals.
                if (Intrinsics.areEqual(this.applications, userInfo.applications) && Intrinsics.areEqual(this.email, userInfo.email) && Intrinsics.areEqual(this.fullName, userInfo.fullName) && Intrinsics.areEqual(this.jobPositionName, userInfo.jobPositionName) && Intrinsics.areEqual(this.accountCode, userInfo.accountCode) && Intrinsics.areEqual(this.mobile, userInfo.mobile) && Intrinsics.areEqual(this.organizationUnitId, userInfo.organizationUnitId) && Intrinsics.areEqual(this.organizationUnitName, userInfo.organizationUnitName) && Intrinsics.areEqual(this.sessionId, userInfo.sessionId) && Intrinsics.areEqual(this.tenantCode, userInfo.tenantCode) && Intrinsics.areEqual(this.tenantName, userInfo.tenantName) && Intrinsics.areEqual(this.transactionName, userInfo.transactionName) && Intrinsics.areEqual(this.userId, userInfo.userId) && Intrinsics.areEqual(this.userName, userInfo.userName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String applications = this.applications;
        int i = 0;
        // Uses the same 31-based fold over all fourteen fields, with null counting as 0. If only
        // email is "a", then applications gives 0, email gives (0+97)*31, and eleven more steps
        // each multiply by 31, ending at 97 times 31 to the twelfth. Int overflow simply wraps.
        int result = (applications != null ? applications.hashCode() : 0) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        String fullName = this.fullName;
        result = (result + (fullName != null ? fullName.hashCode() : 0)) * 31;
        String jobPositionName = this.jobPositionName;
        result = (result + (jobPositionName != null ? jobPositionName.hashCode() : 0)) * 31;
        String accountCode = this.accountCode;
        result = (result + (accountCode != null ? accountCode.hashCode() : 0)) * 31;
        String mobile = this.mobile;
        result = (result + (mobile != null ? mobile.hashCode() : 0)) * 31;
        String organizationUnitId = this.organizationUnitId;
        result = (result + (organizationUnitId != null ? organizationUnitId.hashCode() : 0)) * 31;
        String organizationUnitName = this.organizationUnitName;
        result = (result + (organizationUnitName != null ? organizationUnitName.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        result = (result + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String tenantCode = this.tenantCode;
        result = (result + (tenantCode != null ? tenantCode.hashCode() : 0)) * 31;
        String tenantName = this.tenantName;
        result = (result + (tenantName != null ? tenantName.hashCode() : 0)) * 31;
        String transactionName = this.transactionName;
        result = (result + (transactionName != null ? transactionName.hashCode() : 0)) * 31;
        String userId = this.userId;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        String userName = this.userName;
        // userName is added last, with no trailing *31.
        if (userName != null) {
            i = userName.hashCode();
        }
        // Equal instances give equal results here because the fold reads exactly the fields that
        // equals compares.
        return result + i;
    }

    @Override
    public String toString() {
        // The prefix is User( rather than the class name, and nulls print as the text null.
        StringBuilder builder = new StringBuilder("User(applications=");
        builder.append(this.applications);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", fullName=");
        builder.append(this.fullName);
        builder.append(", jobPositionName=");
        builder.append(this.jobPositionName);
        builder.append(", acmeCode=");
        builder.append(this.accountCode);
        builder.append(", mobile=");
        builder.append(this.mobile);
        builder.append(", organizationUnitID=");
        builder.append(this.organizationUnitId);
        builder.append(", organizationUnitName=");
        builder.append(this.organizationUnitName);
        builder.append(", sessionID=");
        builder.append(this.sessionId);
        builder.append(", tenantCode=");
        builder.append(this.tenantCode);
        builder.append(", tenantName=");
        builder.append(this.tenantName);
        builder.append(", transactionName=");
        builder.append(this.transactionName);
        builder.append(", userID=");
        builder.append(this.userId);
        builder.append(", userName=");
        return builder.append(this.userName).append(")").toString();
    }
}
