/*
 * Describes one tenant entry read from JSON and, by extending ChoiceItem, can serve as a
 * selectable item. Ten JSON fields are declared here, and equality, hashing and text cover exactly
 * those ten in declaration order.
 */
package api.response.auth;

import app.base.selection.ChoiceItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ListTenantResponse extends ChoiceItem {

    @SerializedName("Tax")
    public String tax = null;

    /**
     * Typed as Object, so Gson fills it with whatever generic form the JSON holds, such as a map,
     * list, string, Double or Boolean. oldData below is handled the same way.
     */
    @SerializedName("PassWarningCode")
    public Object passWarningCode = null;

    @SerializedName("TenantName")
    public String tenantName = null;

    @SerializedName("OldData")
    public Object oldData = null;

    @SerializedName("EditVersionConvert")
    public Double editVersionConvert = null;

    @SerializedName("TenantID")
    public String tenantID = null;

    @SerializedName("MISAID")
    public String mISAID = null;

    /**
     * state and iD are primitives, so an absent key leaves 0 rather than null, and they compare
     * with ==.
     */
    @SerializedName("State")
    public int state = 0;

    @SerializedName("TenantCode")
    public String tenantCode = null;

    @SerializedName("ID")
    public int iD = 0;

    public ListTenantResponse() {
        // Passes fixed arguments to ChoiceItem: six nulls, false and 127. Gson calls this
        // constructor before it fills the fields.
        super(null, null, null, null, null, null,false, 127);
    }

    /**
     * Inherited ChoiceItem state is not compared, so two tenants with equal declared fields are
     * equal even if their ChoiceItem state differs.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ListTenantResponse) {
                ListTenantResponse listTenantResponse = (ListTenantResponse) other;
                if (Intrinsics.areEqual(this.tax, listTenantResponse.tax) && Intrinsics.areEqual(this.passWarningCode, listTenantResponse.passWarningCode) && Intrinsics.areEqual(this.tenantName, listTenantResponse.tenantName) && Intrinsics.areEqual(this.oldData, listTenantResponse.oldData) && Intrinsics.areEqual(this.editVersionConvert, listTenantResponse.editVersionConvert) && Intrinsics.areEqual(this.tenantID, listTenantResponse.tenantID) && Intrinsics.areEqual(this.mISAID, listTenantResponse.mISAID) && this.state == listTenantResponse.state && Intrinsics.areEqual(this.tenantCode, listTenantResponse.tenantCode) && this.iD == listTenantResponse.iD) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The two ints are added in directly. Example: with all object fields null, state 2 and iD 7,
     * the running value after state is 2, then (2*31+0)*31+7 = 1929.
     */
    public int hashCode() {
        String str = this.tax;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Object obj = this.passWarningCode;
        int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        String str2 = this.tenantName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj2 = this.oldData;
        int hashCode4 = (hashCode3 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Double d = this.editVersionConvert;
        int hashCode5 = (hashCode4 + (d != null ? d.hashCode() : 0)) * 31;
        String str3 = this.tenantID;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.mISAID;
        int hashCode7 = ((hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31) + this.state;
        String str5 = this.tenantCode;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return ((hashCode7 * 31) + i) * 31 + this.iD;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ListTenantResponse(tax=");
        sb.append(this.tax);
        sb.append(", passWarningCode=");
        sb.append(this.passWarningCode);
        sb.append(", tenantName=");
        sb.append(this.tenantName);
        sb.append(", oldData=");
        sb.append(this.oldData);
        sb.append(", editVersionConvert=");
        sb.append(this.editVersionConvert);
        sb.append(", tenantID=");
        sb.append(this.tenantID);
        sb.append(", mISAID=");
        sb.append(this.mISAID);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", tenantCode=");
        sb.append(this.tenantCode);
        sb.append(", iD=");
        sb.append(this.iD);
        sb.append(")");
        return sb.toString();
    }
}
