package api.response.auth;

/**
 * Every field starts null and stays null unless set, so readers must handle missing values for any
 * of them.
 */
public final class UserInfo {
    @s0.j.c.e0.b("Applications")
    public String applications = null;
    @s0.j.c.e0.b("Email")
    public String email = null;
    @s0.j.c.e0.b("FullName")
    public String fullName = null;
    @s0.j.c.e0.b("JobPositionName")
    public String jobPositionName = null;
    @s0.j.c.e0.b("MISACode")
    public String accountCode = null;
    @s0.j.c.e0.b("Mobile")
    public String mobile = null;
    @s0.j.c.e0.b("OrganizationUnitID")
    public String organizationUnitId = null;
    @s0.j.c.e0.b("OrganizationUnitName")
    public String organizationUnitName = null;
    @s0.j.c.e0.b("SessionID")
    public String sessionId = null;
    @s0.j.c.e0.b("TenantCode")
    public String tenantCode = null;
    @s0.j.c.e0.b("TenantName")
    public String tenantName = null;
    @s0.j.c.e0.b("TransactionName")
    public String transactionName = null;
    @s0.j.c.e0.b("UserID")
    public String userId = null;
    @s0.j.c.e0.b("UserName")
    public String userName = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) obj;
                if (w0.p.c.h.a(this.applications, userInfo.applications) && w0.p.c.h.a(this.email, userInfo.email) && w0.p.c.h.a(this.fullName, userInfo.fullName) && w0.p.c.h.a(this.jobPositionName, userInfo.jobPositionName) && w0.p.c.h.a(this.accountCode, userInfo.accountCode) && w0.p.c.h.a(this.mobile, userInfo.mobile) && w0.p.c.h.a(this.organizationUnitId, userInfo.organizationUnitId) && w0.p.c.h.a(this.organizationUnitName, userInfo.organizationUnitName) && w0.p.c.h.a(this.sessionId, userInfo.sessionId) && w0.p.c.h.a(this.tenantCode, userInfo.tenantCode) && w0.p.c.h.a(this.tenantName, userInfo.tenantName) && w0.p.c.h.a(this.transactionName, userInfo.transactionName) && w0.p.c.h.a(this.userId, userInfo.userId) && w0.p.c.h.a(this.userName, userInfo.userName)) {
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
        if (userName != null) {
            i = userName.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = s0.c.a.a.a.r("User(applications=");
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
        return s0.c.a.a.a.o(builder, this.userName, ")");
    }
}
