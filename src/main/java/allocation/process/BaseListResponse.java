/*
 * Generic Gson envelope for a paged list reply: the page's items, a total, an empty flag and a
 * summary record of the same type D as the items. Equality, hashing and text all cover these four
 * fields in one fixed order.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BaseListResponse<D> {

    @SerializedName("PageData")
    public ArrayList<D> pageData = null;

    @SerializedName("Total")
    public Integer total = null;

    @SerializedName("Empty")
    public Boolean empty = null;

    @SerializedName("SummaryData")
    public D summaryData = null;

    /**
     * Compares all four fields with null-safe Kotlin equality, so two nulls match. D is erased, so
     * replies of different item types with equal contents count as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BaseListResponse) {
                BaseListResponse baseListResponse = (BaseListResponse) obj;
                if (Intrinsics.areEqual(this.pageData, baseListResponse.pageData) && Intrinsics.areEqual(this.total, baseListResponse.total) && Intrinsics.areEqual(this.empty, baseListResponse.empty) && Intrinsics.areEqual(this.summaryData, baseListResponse.summaryData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash in which a null field counts as 0, so an instance with all four
     * fields null hashes to 0.
     */
    public int hashCode() {
        ArrayList<D> arrayList = this.pageData;
        int hashCode = (arrayList != null ? arrayList.hashCode() : 0) * 31;
        Integer num = this.total;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.empty;
        int hashCode3 = (hashCode2 + (bool != null ? bool.hashCode() : 0)) * 31;
        D d = this.summaryData;
        return hashCode3 + (d != null ? d.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BaseListResponse(PageData=");
        sb.append(this.pageData);
        sb.append(", Total=");
        sb.append(this.total);
        sb.append(", Empty=");
        sb.append(this.empty);
        sb.append(", SummaryData=");
        sb.append(this.summaryData);
        sb.append(")");
        return sb.toString();
    }
}
