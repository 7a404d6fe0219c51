/*
 * Holds a login reply read from JSON: an access token, a list of ListTenantResponse entries, a
 * user record, a multi-tenant flag, an identifier string and three Boolean flags. It extends
 * ChoiceItem, and its equality, hashing and text cover only the eight fields declared here.
 */
package api.response.auth;

import app.base.selection.ChoiceItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse extends ChoiceItem {

    @SerializedName("AccessToken")
    public AccessToken accessToken = null;

    @SerializedName("ListTenant")
    public ArrayList<ListTenantResponse> listTenant = null;

    @SerializedName("User")
    public UserInfo user = null;

    @SerializedName("IsMultiTenants")
    public Boolean isMultiTenants = null;

    @SerializedName("MISAID")
    public String mISAID = null;

    @SerializedName("UseEmail")
    public Boolean useEmail = null;

    @SerializedName("UsePhoneNumber")
    public Boolean usePhoneNumber = null;

    @SerializedName("UseAppAuthenticator")
    public Boolean useAppAuthenticator = null;

    /**
     * Passes the same fixed ChoiceItem arguments as ListTenantResponse. Gson runs this constructor
     * and then overwrites only the fields whose keys appear in the JSON.
     */
    public LoginResponse() {
        super(null, null, null, null, null, null,false,127);
    }

    /**
     * Does not call super.equals, so inherited ChoiceItem state never affects equality. The tenant
     * list compares element by element through ListTenantResponse.equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) other;
                if (Intrinsics.areEqual(this.accessToken, loginResponse.accessToken) && Intrinsics.areEqual(this.listTenant, loginResponse.listTenant) && Intrinsics.areEqual(this.user, loginResponse.user) && Intrinsics.areEqual(this.isMultiTenants, loginResponse.isMultiTenants) && Intrinsics.areEqual(this.mISAID, loginResponse.mISAID) && Intrinsics.areEqual(this.useEmail, loginResponse.useEmail) && Intrinsics.areEqual(this.usePhoneNumber, loginResponse.usePhoneNumber) && Intrinsics.areEqual(this.useAppAuthenticator, loginResponse.useAppAuthenticator)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier scheme, where each Boolean adds 1231, 1237 or 0 for true, false
     * or null. Example: with every field null except useAppAuthenticator set to true, the result
     * is 1231.
     */
    public int hashCode() {
        AccessToken accessToken2 = this.accessToken;
        int i = 0;
        int hashCode = (accessToken2 != null ? accessToken2.hashCode() : 0) * 31;
        ArrayList<ListTenantResponse> arrayList = this.listTenant;
        int hashCode2 = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        UserInfo user2 = this.user;
        int hashCode3 = (hashCode2 + (user2 != null ? user2.hashCode() : 0)) * 31;
        Boolean bool = this.isMultiTenants;
        int hashCode4 = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str = this.mISAID;
        int hashCode5 = (hashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool2 = this.useEmail;
        int hashCode6 = (hashCode5 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.usePhoneNumber;
        int hashCode7 = (hashCode6 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Boolean bool4 = this.useAppAuthenticator;
        if (bool4 != null) {
            i = bool4.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LoginResponse(AccessToken=");
        sb.append(this.accessToken);
        sb.append(", ListTenant=");
        sb.append(this.listTenant);
        sb.append(", User=");
        sb.append(this.user);
        sb.append(", IsMultiTenants=");
        sb.append(this.isMultiTenants);
        sb.append(", MISAID=");
        sb.append(this.mISAID);
        sb.append(", UseEmail=");
        sb.append(this.useEmail);
        sb.append(", UsePhoneNumber=");
        sb.append(this.usePhoneNumber);
        sb.append(", UseAppAuthenticator=");
        sb.append(this.useAppAuthenticator);
        sb.append(")");
        return sb.toString();
    }
}
