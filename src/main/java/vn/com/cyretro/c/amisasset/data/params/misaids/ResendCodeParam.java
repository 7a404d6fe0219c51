/*
 * Holds a send type and a token for a Gson-serialized request, each under its SerializedName key;
 * the no-argument constructor passes mask 3, with both bits set, so both values start as null.
 */
package vn.com.cyretro.c.amisasset.data.params.misaids;

import app.asset.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResendCodeParam extends BaseEntity {
    public final Integer getSendType() {
        return this.SendType;
    }

    public final String getToken() {
        return this.Token;
    }

    public final void setSendType(Integer num) {
        this.SendType = num;
    }

    public final void setToken(String str) {
        this.Token = str;
    }

    public ResendCodeParam() {
        this((Integer) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public ResendCodeParam(Integer num, String str) {
        this.SendType = num;
        this.Token = str;
    }

    @SerializedName("SendType")
    private Integer SendType;
    @SerializedName("Token")
    private String Token;

    public ResendCodeParam(Integer num, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Both defaults are null, so this constructor only differs from the two-argument one when
        // called with a mask.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : str);
    }
}
