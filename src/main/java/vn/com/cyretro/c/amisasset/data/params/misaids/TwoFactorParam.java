/*
 * Holds an OTP code, a token and two flags for a Gson-serialized request, each sent under its
 * SerializedName key. The no-argument constructor passes mask 15, setting all four bits, so OTP,
 * Remember and Token start as null while UseAppAuthenticator starts as false.
 */
package vn.com.cyretro.c.amisasset.data.params.misaids;

import app.asset.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TwoFactorParam extends BaseEntity {
    public final String getOTP() {
        return this.OTP;
    }

    public final Boolean getRemember() {
        return this.Remember;
    }

    public final String getToken() {
        return this.Token;
    }

    public final Boolean getUseAppAuthenticator() {
        return this.UseAppAuthenticator;
    }

    public final void setOTP(String str) {
        this.OTP = str;
    }

    public final void setRemember(Boolean bool) {
        this.Remember = bool;
    }

    public final void setToken(String str) {
        this.Token = str;
    }

    public final void setUseAppAuthenticator(Boolean bool) {
        this.UseAppAuthenticator = bool;
    }

    public TwoFactorParam() {
        this((String) null, (Boolean) null, (Boolean) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    public TwoFactorParam(String str, Boolean bool, Boolean bool2, String str2) {
        this.OTP = str;
        this.UseAppAuthenticator = bool;
        this.Remember = bool2;
        this.Token = str2;
    }

    @SerializedName("OTP")
    private String OTP;
    @SerializedName("Remember")
    private Boolean Remember;
    @SerializedName("Token")
    private String Token;
    @SerializedName("UseAppAuthenticator")
    private Boolean UseAppAuthenticator;

    public TwoFactorParam(String str, Boolean bool, Boolean bool2, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 is the only one with a non-null default, so UseAppAuthenticator becomes
        // Boolean.FALSE, while Remember, though also a Boolean, defaults to null.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? Boolean.FALSE : bool, (i & 4) != 0 ? null : bool2, (i & 8) != 0 ? null : str2);
    }
}
