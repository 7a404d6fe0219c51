/*
 * Generic login reply envelope read from JSON: a success flag, a numeric code and sub code, a
 * payload of type D, user and system messages, a server time and a list of validation entries. Two
 * helpers turn a failed reply into display text. One returns the first validation message. The
 * other maps the sub code to a localized string resource through the application instance.
 * Equality, hashing and text cover all eight fields.
 */
package api.response.auth;

import allocation.process.ValidateInfoResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

public final class BaseAmisLoginResponse<D> {

    /**
     * The primitive fields keep their initial values, false and 0, when the JSON omits them.
     */
    @SerializedName("Success")
    public boolean success = false;

    @SerializedName("Code")
    public int code = 0;

    @SerializedName("Data")
    public D data = null;

    @SerializedName("SubCode")
    public int subCode = 0;

    @SerializedName("UserMessage")
    public String userMessage = null;

    @SerializedName("SystemMessage")
    public String systemMessage = null;

    @SerializedName("ServerTime")
    public String serverTime = null;

    @SerializedName("ValidateInfo")
    public ArrayList<ValidateInfoResponse> validateInfo = null;

    /**
     * Returns "" on success without looking at the list. On failure it returns the errorMessage of
     * element 0, but only when the list is non-empty and both that element and its message are
     * non-null. Every other case also gives "", so an empty result alone does not show which case
     * occurred.
     */
    public final String getFirstValidateMessage() {
        String str = "";
        if (this.success) {
            return "";
        }
        Collection collection = this.validateInfo;
        // The test yields 1 for a null or empty list, so this branch runs only for a list with at
        // least one element, which keeps get(0) in range.
        if ((collection == null || collection.isEmpty() ? 1 : 0) == 0) {
            ArrayList<ValidateInfoResponse> list = this.validateInfo;
            if (list != null) {
                ValidateInfoResponse first = list.get(0);
                if (first != null) {
                    String message = first.errorMessage;
                    if (message != null) {
                        str = message;
                    }
                }
            }
        }
        return str;
    }

    public final String getSubCodeMessage() {
        MisaApplication misaApplication;
        int i;
        String string;
        String str;
        int i2 = this.subCode;
        // Ignores success. Sub codes 102, 103, 104, 106, 110, 111 and 145 each select their own
        // string resource. Every other value, including the default 0, selects ApplicationError.
        // For example, 105 passes the four checks and falls to the switch default.
        if (i2 != 106) {
            if (i2 != 145) {
                if (i2 != 110) {
                    if (i2 != 111) {
                        switch (i2) {
                            case 102:
                                misaApplication = MisaApplication.Companion.getInstance();
                                i = R.string.sub_code_error_102;
                                str = "mInstance.getString(R.string.sub_code_error_102)";
                                break;
                            case 103:
                                misaApplication = MisaApplication.Companion.getInstance();
                                i = R.string.sub_code_error_103;
                                str = "mInstance.getString(R.string.sub_code_error_103)";
                                break;
                            case 104:
                                misaApplication = MisaApplication.Companion.getInstance();
                                i = R.string.sub_code_error_104;
                                str = "mInstance.getString(R.string.sub_code_error_104)";
                                break;
                            default:
                                misaApplication = MisaApplication.Companion.getInstance();
                                i = R.string.ApplicationError;
                                str = "mInstance.getString(R.string.ApplicationError)";
                                break;
                        }
                    } else {
                        misaApplication = MisaApplication.Companion.getInstance();
                        i = R.string.sub_code_error_111;
                        str = "mInstance.getString(R.string.sub_code_error_111)";
                    }
                } else {
                    misaApplication = MisaApplication.Companion.getInstance();
                    i = R.string.sub_code_error_110;
                    str = "mInstance.getString(R.string.sub_code_error_110)";
                }
            } else {
                misaApplication = MisaApplication.Companion.getInstance();
                i = R.string.sub_code_error_145;
                str = "mInstance.getString(R.string.sub_code_error_145)";
            }
        } else {
            misaApplication = MisaApplication.Companion.getInstance();
            i = R.string.sub_code_error_106;
            str = "mInstance.getString(R.string.sub_code_error_106)";
        }
        // The resource is fetched only here, after the branch has chosen it. The second string is
        // only the message Kotlin's check reports if getString returns null.
        string = misaApplication.getString(i);
        Intrinsics.checkExpressionValueIsNotNull(string, str);
        return string;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BaseAmisLoginResponse) {
                BaseAmisLoginResponse baseAmisLoginResponse = (BaseAmisLoginResponse) obj;
                // Primitives compare with == and object fields with null-safe equality. D is
                // erased, so payload types are not compared, only payload values.
                if (this.success == baseAmisLoginResponse.success && this.code == baseAmisLoginResponse.code && Intrinsics.areEqual(this.data, baseAmisLoginResponse.data) && this.subCode == baseAmisLoginResponse.subCode && Intrinsics.areEqual(this.userMessage, baseAmisLoginResponse.userMessage) && Intrinsics.areEqual(this.systemMessage, baseAmisLoginResponse.systemMessage) && Intrinsics.areEqual(this.serverTime, baseAmisLoginResponse.serverTime) && Intrinsics.areEqual(this.validateInfo, baseAmisLoginResponse.validateInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        boolean z = this.success;
        // The boolean contributes 1 when true and 0 when false; the following if leaves that
        // unchanged. With success true and every other field 0 or null, the result is 31 to the
        // seventh power, wrapped to int.
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        int i2 = ((i * 31) + this.code) * 31;
        D d = this.data;
        int hashCode = (((i2 + (d != null ? d.hashCode() : 0)) * 31) + this.subCode) * 31;
        String str = this.userMessage;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.systemMessage;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.serverTime;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        ArrayList<ValidateInfoResponse> arrayList = this.validateInfo;
        return hashCode4 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BaseAmisLoginResponse(Success=");
        sb.append(this.success);
        sb.append(", Code=");
        sb.append(this.code);
        sb.append(", Data=");
        sb.append(this.data);
        sb.append(", SubCode=");
        sb.append(this.subCode);
        sb.append(", UserMessage=");
        sb.append(this.userMessage);
        sb.append(", SystemMessage=");
        sb.append(this.systemMessage);
        sb.append(", ServerTime=");
        sb.append(this.serverTime);
        sb.append(", validateInfo=");
        sb.append(this.validateInfo);
        sb.append(")");
        return sb.toString();
    }
}
