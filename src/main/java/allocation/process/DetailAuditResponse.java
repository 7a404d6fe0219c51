/*
 * Pairs one asset with the list of assets that make up its audit details, as read from JSON, with
 * value equality, hashing and text over both fields.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DetailAuditResponse {

    @SerializedName("Asset")
    public Asset asset = null;

    @SerializedName("DetailsAudit")
    public ArrayList<Asset> detailsAudit = null;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DetailAuditResponse) {
                DetailAuditResponse detailAuditResponse = (DetailAuditResponse) obj;
                // Uses Asset.equals for the single asset and ArrayList.equals for the list, which
                // compares elements in order.
                if (Intrinsics.areEqual(this.asset, detailAuditResponse.asset) && Intrinsics.areEqual(this.detailsAudit, detailAuditResponse.detailsAudit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Asset asset2 = this.asset;
        // A null field counts as 0, while an empty list hashes to 1 under List.hashCode, so a null
        // list and an empty list differ here as well as in equals.
        int i = 0;
        int hashCode = (asset2 != null ? asset2.hashCode() : 0) * 31;
        ArrayList<Asset> arrayList = this.detailsAudit;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DetailAuditResponse(asset=");
        sb.append(this.asset);
        sb.append(", detailsAudit=");
        sb.append(this.detailsAudit);
        sb.append(")");
        return sb.toString();
    }
}
