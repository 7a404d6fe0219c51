/*
 * Generic server response envelope that Gson fills from capitalized JSON keys. It holds a success
 * flag, error details, a message and a payload of type D. equals and hashCode compare all seven
 * fields, and toString prints them under their JSON names.
 */
package app.base.selection;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseResponse<D> {

    /**
     * Stays false when the JSON omits the key.
     */
    @SerializedName("Success")
    public boolean success = false;

    @SerializedName("Errors")
    public ArrayList<String> errors;

    @SerializedName("ErrorCode")
    public String errorCode;

    @SerializedName("Message")
    public String message;

    @SerializedName("ValidateInfo")
    public ArrayList<?> validateInfo;

    @SerializedName("ErrorInfo")
    public ArrayList<?> errorInfo;

    @SerializedName("Data")
    public D data;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any BaseResponse passes this check regardless of D, so payloads of different classes are
        // compared by the payloads' own equals.
        if (!(other instanceof BaseResponse)) {
            return false;
        }
        BaseResponse baseResponse = (BaseResponse) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        return this.success == baseResponse.success && Intrinsics.areEqual(this.errors, baseResponse.errors) && Intrinsics.areEqual(this.errorCode, baseResponse.errorCode) && Intrinsics.areEqual(this.message, baseResponse.message) && Intrinsics.areEqual(this.validateInfo, baseResponse.validateInfo) && Intrinsics.areEqual(this.errorInfo, baseResponse.errorInfo) && Intrinsics.areEqual(this.data, baseResponse.data);
    }

    @Override
    public int hashCode() {
        // success seeds the 31-based hash with 1 or 0.
        boolean z = this.success;
        int i = 0;
        if (z) {
            i = 1;
        }
        int i2 = (((i * 31) + (this.errors != null ? this.errors.hashCode() : 0)) * 31) + (this.errorCode != null ? this.errorCode.hashCode() : 0);
        // Null fields add 0: a successful response with all other fields null gives 961 × 31⁴ =
        // 887503681.
        return (((((((i2 * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.validateInfo == null ? 0 : this.validateInfo.hashCode())) * 31) + (this.errorInfo != null ? this.errorInfo.hashCode() : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels use the JSON key names, not the Java field names.
        sb.append("BaseResponse(Success=");
        sb.append(this.success);
        sb.append(", Errors=");
        sb.append(this.errors);
        sb.append(", ErrorCode=");
        sb.append(this.errorCode);
        sb.append(", Message=");
        sb.append(this.message);
        sb.append(", ValidateInfo=");
        sb.append(this.validateInfo);
        sb.append(", ErrorInfo=");
        sb.append(this.errorInfo);
        sb.append(", Data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
