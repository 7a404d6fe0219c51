/*
 * Holds a request context read from JSON: identifiers for the organization unit, user and tenant,
 * a culture code, a user name and a permission flag. The bitmask constructor chooses, field by
 * field, between a given value and a default. The no-arg constructor asks for every default. Gson
 * uses that constructor when it creates instances, so a reply without Culture keeps "vi".
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ContextAmsResponse {

    @SerializedName("MISACodeID")
    public String mISACodeID;

    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;

    @SerializedName("Culture")
    public String culture;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("UserID")
    public Integer userId;

    @SerializedName("IsUserHasPermision")
    public Boolean isUserHasPermision;


    @SerializedName("TenantID")
    public Integer tenantId;

    /**
     * Not a constructor property, so equals, hashCode and toString leave it out. MisaApplication
     * copies it from the cached user info.
     */
    @SerializedName("PathCode")
    public String pathCode;

    /**
     * Null-safe field-by-field comparison over seven fields. A Boolean null and false differ, so a
     * reply missing IsUserHasPermision is not equal to one that sends false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContextAmsResponse) {
                ContextAmsResponse contextAmsResponse = (ContextAmsResponse) other;
                if (Intrinsics.areEqual(this.mISACodeID, contextAmsResponse.mISACodeID) && Intrinsics.areEqual(this.organizationUnitId, contextAmsResponse.organizationUnitId) && Intrinsics.areEqual(this.culture, contextAmsResponse.culture) && Intrinsics.areEqual(this.userName, contextAmsResponse.userName) && Intrinsics.areEqual(this.userId, contextAmsResponse.userId) && Intrinsics.areEqual(this.isUserHasPermision, contextAmsResponse.isUserHasPermision) && Intrinsics.areEqual(this.tenantId, contextAmsResponse.tenantId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier hash over the same seven fields in the same order as equals, with nulls
     * counting as 0, so equal objects hash alike.
     */
    public int hashCode() {
        String str = this.mISACodeID;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.organizationUnitId;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.culture;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.userName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num2 = this.userId;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Boolean bool = this.isUserHasPermision;
        int hashCode6 = (hashCode5 + (bool != null ? bool.hashCode() : 0)) * 31;
        Integer num3 = this.tenantId;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * Labels follow the field names rather than the JSON keys, for example organizationUnitID
     * rather than OrganizationUnitID.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ContextAmsResponse(mISACodeID=");
        sb.append(this.mISACodeID);
        sb.append(", organizationUnitID=");
        sb.append(this.organizationUnitId);
        sb.append(", culture=");
        sb.append(this.culture);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userID=");
        sb.append(this.userId);
        sb.append(", isUserHasPermision=");
        sb.append(this.isUserHasPermision);
        sb.append(", tenantID=");
        sb.append(this.tenantId);
        sb.append(")");
        return sb.toString();
    }

    // Set bits in defaults select the defaults.
    public ContextAmsResponse(String mISACodeID, Integer organizationUnitId, String culture, String userName, Integer userId, Boolean isUserHasPermision, Integer tenantId, int defaults) {
        // Bit 1 set discards mISACodeID and leaves it null.
        this.mISACodeID = (defaults & 1) != 0 ? null : mISACodeID;
        this.organizationUnitId = (defaults & 2) != 0 ? null : organizationUnitId;
        // Bit 4 is the only default that is not null: it sets the culture to "vi". Example:
        // defaults 5 sets bits 1 and 4, giving a null first field and culture "vi", while the
        // other five fields take their arguments.
        this.culture = (defaults & 4) != 0 ? "vi" : culture;
        this.userName = (defaults & 8) != 0 ? null : userName;
        this.userId = (defaults & 16) != 0 ? null : userId;
        this.isUserHasPermision = (defaults & 32) != 0 ? null : isUserHasPermision;
        this.tenantId = (defaults & 64) != 0 ? null : tenantId;
    }

    public ContextAmsResponse() {
        // 127 sets all seven bits, so every argument is ignored: six fields start null and the
        // culture starts as "vi".
        this(null, null, null, null, null, null, null, 127);
    }
}
