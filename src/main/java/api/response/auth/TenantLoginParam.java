package api.response.auth;

/**
 * Holds the token plus the account and tenant ids sent together for a tenant login.
 */
public final class TenantLoginParam {
    @s0.j.c.e0.b("Token")
    public String token;
    @s0.j.c.e0.b("MISAID")
    public String accountId;
    @s0.j.c.e0.b("TenantID")
    public String tenantId;

    public TenantLoginParam(String token, String accountId, String tenantId) {
        this.token = token;
        this.accountId = accountId;
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TenantLoginParam) {
                TenantLoginParam tenantLoginParam = (TenantLoginParam) obj;
                if (w0.p.c.h.a(this.token, tenantLoginParam.token) && w0.p.c.h.a(this.accountId, tenantLoginParam.accountId) && w0.p.c.h.a(this.tenantId, tenantLoginParam.tenantId)) {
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
        int result = (token != null ? token.hashCode() : 0) * 31;
        String accountId = this.accountId;
        result = (result + (accountId != null ? accountId.hashCode() : 0)) * 31;
        String tenantId = this.tenantId;
        if (tenantId != null) {
            i = tenantId.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = s0.c.a.a.a.r("TenantLoginParam(Token=");
        builder.append(this.token);
        builder.append(", ACMEID=");
        builder.append(this.accountId);
        builder.append(", TenantID=");
        return s0.c.a.a.a.o(builder, this.tenantId, ")");
    }

    // Defaults constructor driven by a bit mask; the token is always left unset here.
    public TenantLoginParam(String token, String accountId, String tenantId, int mask) {
        // Bit 1 is read but changes nothing. Bits 2 and 4 set the account id and tenant id to null
        // instead of using the arguments.
        int tokenFlag = mask & 1;
        String accountIdValue = (mask & 2) != 0 ? null : accountId;
        String tenantIdValue = (mask & 4) != 0 ? null : tenantId;
        this.token = null;
        this.accountId = accountIdValue;
        this.tenantId = tenantIdValue;
    }

    /**
     * Mask 7 leaves every field null.
     */
    public TenantLoginParam() {
        this(null, null, null, 7);
    }
}
