/*
 * Holds one validation result read from JSON, with an int id and validateType that start at 0,
 * three strings that start at null, and value-based equals, hashCode and toString over all five
 * fields.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateInfoResponse {
    /**
     * When the key is missing, the initial 0 stays, so an absent id cannot be told apart from a
     * real 0.
     */
    @SerializedName("ID")
    public int id = 0;
    @SerializedName("Code")
    public String code = null;
    @SerializedName("ErrorMessage")
    public String errorMessage = null;
    @SerializedName("AdditionInfo")
    public String additionInfo = null;
    @SerializedName("ValidateType")
    public int validateType = 0;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ValidateInfoResponse) {
                var it = (ValidateInfoResponse)other;
                if (this.id == it.id && Intrinsics.areEqual(this.code, it.code) && Intrinsics.areEqual(this.errorMessage, it.errorMessage) && Intrinsics.areEqual(this.additionInfo, it.additionInfo) && this.validateType == it.validateType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: id 2 and validateType 1 with all strings null give 2 * 31^4 + 1 = 1847043.
        return (((this.id * 31 + (this.code == null ? 0 : this.code.hashCode())) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31 + (this.additionInfo == null ? 0 : this.additionInfo.hashCode())) * 31 + this.validateType;
    }

    @Override
    public String toString() {
        return "ValidateInfoResponse(ID=" + this.id + ", Code=" + this.code + ", ErrorMessage=" + this.errorMessage + ", AdditionInfo=" + this.additionInfo + ", ValidateType=" + this.validateType + ")";
    }
}
