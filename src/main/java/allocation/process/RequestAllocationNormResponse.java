/*
 * Pairs one RequestAllocationResponse header with its list of RequestAllocationDetailResponse
 * lines, filled by Gson from the RequestAllocation and RequestAllocationDetail keys. It has no
 * ChoiceItem parent and only the implicit constructor, so both fields stay null until set.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAllocationNormResponse {
    @SerializedName("RequestAllocation")
    public RequestAllocationResponse requestAllocation = null;
    @SerializedName("RequestAllocationDetail")
    public ArrayList<RequestAllocationDetailResponse> requestAllocationDetails = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestAllocationNormResponse)) {
            return false;
        }
        RequestAllocationNormResponse requestAllocationNormResponse = (RequestAllocationNormResponse) other;
        // Detail lists compare element by element in order, and each line's equality leaves out
        // its isPending flag.
        return Intrinsics.areEqual(this.requestAllocation, requestAllocationNormResponse.requestAllocation) && Intrinsics.areEqual(this.requestAllocationDetails, requestAllocationNormResponse.requestAllocationDetails);
    }

    public final int hashCode() {
        int i = 0;
        RequestAllocationResponse requestAllocationResponse = this.requestAllocation;
        // With both fields null the result is 0. With only an empty detail list the result is 1,
        // the hash of an empty List.
        int hashCode = (requestAllocationResponse != null ? requestAllocationResponse.hashCode() : 0) * 31;
        ArrayList arrayList = this.requestAllocationDetails;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "RequestAllocationNormResponse(requestAllocation=" + this.requestAllocation + ", requestAllocationDetail=" + this.requestAllocationDetails + ")";
    }
}
