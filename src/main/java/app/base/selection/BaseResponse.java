package app.base.selection;

import java.util.ArrayList;

import s0.j.c.e0.b;

import w0.p.c.h;

public final class BaseResponse<D> {

    @b("Success")
    public boolean success = false;

    @b("Errors")
    public ArrayList<String> errors;

    @b("ErrorCode")
    public String errorCode;

    @b("Message")
    public String message;

    @b("ValidateInfo")
    public ArrayList<?> validateInfo;

    @b("ErrorInfo")
    public ArrayList<?> errorInfo;

    @b("Data")
    public D data;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseResponse)) {
            return false;
        }
        BaseResponse baseResponse = (BaseResponse) other;
        // Compares all seven fields; any field added here must also enter hashCode.
        return this.success == baseResponse.success && h.a(this.errors, baseResponse.errors) && h.a(this.errorCode, baseResponse.errorCode) && h.a(this.message, baseResponse.message) && h.a(this.validateInfo, baseResponse.validateInfo) && h.a(this.errorInfo, baseResponse.errorInfo) && h.a(this.data, baseResponse.data);
    }

    @Override
    public int hashCode() {
        // Success adds 1 or 0, then each field is folded in with factor 31 and nulls add 0.
        boolean z = this.success;
        int i = 0;
        if (z) {
            i = 1;
        }
        // Example: success true and every other field null gives 1 × 31^6 = 887503681.
        int i2 = (((i * 31) + (this.errors != null ? this.errors.hashCode() : 0)) * 31) + (this.errorCode != null ? this.errorCode.hashCode() : 0);
        return (((((((i2 * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.validateInfo == null ? 0 : this.validateInfo.hashCode())) * 31) + (this.errorInfo != null ? this.errorInfo.hashCode() : 0)) * 31) + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Field labels and order follow the declaration order above.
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
