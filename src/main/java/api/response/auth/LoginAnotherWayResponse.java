/*
 * Holds an access token, an email address, a phone number and an authenticator-app flag read from
 * JSON, with value equality, hashing and text over these four fields.
 */
package api.response.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAnotherWayResponse {

    @SerializedName("AccessToken")
    public AccessToken accessToken = null;

    @SerializedName("Email")
    public String email = null;

    @SerializedName("PhoneNumber")
    public String phoneNumber = null;

    @SerializedName("HasAuthenticatorApp")
    public Boolean hasAuthenticatorApp = null;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginAnotherWayResponse) {
                LoginAnotherWayResponse loginAnotherWayResponse = (LoginAnotherWayResponse) obj;
                // The token is compared through AccessToken's own equals. The other three fields
                // use null-safe equality, so a null flag differs from false.
                if (Intrinsics.areEqual(this.accessToken, loginAnotherWayResponse.accessToken) && Intrinsics.areEqual(this.email, loginAnotherWayResponse.email) && Intrinsics.areEqual(this.phoneNumber, loginAnotherWayResponse.phoneNumber) && Intrinsics.areEqual(this.hasAuthenticatorApp, loginAnotherWayResponse.hasAuthenticatorApp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null field counts as 0. Boolean.hashCode is 1231 for true and 1237 for false, so with the
     * first three fields null the result is just 1231 or 1237.
     */
    public final int hashCode() {
        AccessToken accessToken2 = this.accessToken;
        int i = 0;
        int hashCode = (accessToken2 != null ? accessToken2.hashCode() : 0) * 31;
        String str = this.email;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.phoneNumber;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Boolean bool = this.hasAuthenticatorApp;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginAnotherWayResponse(AccessToken=");
        sb.append(this.accessToken);
        sb.append(", Email=");
        sb.append(this.email);
        sb.append(", PhoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", HasAuthenticatorApp=");
        sb.append(this.hasAuthenticatorApp);
        sb.append(")");
        return sb.toString();
    }
}
