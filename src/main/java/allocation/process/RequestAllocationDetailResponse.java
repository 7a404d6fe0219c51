/*
 * Describes one line of an allocation request as read by Gson: asset type, quantities, norm
 * figures and request ids. normType holds a numeric code. The delegate built here pairs it with a
 * NormTypeResolver, which maps the code to the first QuotaStatus whose code matches and falls back
 * to IN_QUOTA when normType is null or matches none. isPending is a transient flag kept out of the
 * JSON. equals, hashCode and toString use the twelve serialized fields in declaration order.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RequestAllocationDetailResponse extends ChoiceItem {
    public static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RequestAllocationDetailResponse.class), "normTypeEnum", "getNormTypeEnum()Lvn/com/cyretro/c/amisasset/data/enums/NormTypeEnum;"))};
    @SerializedName("AllocationQuantity")
    public Integer allocationQuantity = null;
    @SerializedName("AssetName")
    public String assetName = null;
    /**
     * Because this field is typed Object, Gson stores whatever JSON value arrives here, and a
     * numeric code becomes a Double.
     */
    @SerializedName("AssetTypeCode")
    public Object assetTypeCode = null;
    @SerializedName("AssetTypeID")
    public Integer assetTypeId = null;
    @SerializedName("AssetTypeName")
    public String assetTypeName = null;
    @SerializedName("Description")
    public String description = null;
    /**
     * Because the field is transient, Gson neither reads nor writes it, and the no-argument
     * constructor creates it. Its NormTypeResolver reads normType from this instance when invoked,
     * not when the delegate is built.
     */
    public final transient LazyDelegate normTypeEnumDelegate = new LazyDelegate(null, new NormTypeResolver(this), 1);
    @SerializedName("NormQuantity")
    public Integer normQuantity = null;
    /**
     * The code is matched against QuotaStatus codes by intValue. A null here skips every match and
     * yields IN_QUOTA.
     */
    @SerializedName("NormType")
    public Integer normType = null;
    /**
     * The flag starts false and is neither serialized nor part of equality, so two lines differing
     * only in this flag are equal and hash the same.
     */
    public transient boolean isPending;
    @SerializedName("Quantity")
    public Integer quantity = null;
    @SerializedName("RemainQuantity")
    public Integer remainQuantity = null;
    @SerializedName("RequestDetailID")
    public Integer requestDetailId = null;
    @SerializedName("RequestID")
    public Integer requestId = null;

    public RequestAllocationDetailResponse() {
        super(null, null, null, null, null, null, false, 127);
    }

    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof RequestAllocationDetailResponse)) {
            return false;
        }
        RequestAllocationDetailResponse requestAllocationDetailResponse = (RequestAllocationDetailResponse) p0;
        return Intrinsics.areEqual(this.allocationQuantity, requestAllocationDetailResponse.allocationQuantity) && Intrinsics.areEqual(this.assetName, requestAllocationDetailResponse.assetName) && Intrinsics.areEqual(this.assetTypeCode, requestAllocationDetailResponse.assetTypeCode) && Intrinsics.areEqual(this.assetTypeId, requestAllocationDetailResponse.assetTypeId) && Intrinsics.areEqual(this.assetTypeName, requestAllocationDetailResponse.assetTypeName) && Intrinsics.areEqual(this.description, requestAllocationDetailResponse.description) && Intrinsics.areEqual(this.normQuantity, requestAllocationDetailResponse.normQuantity) && Intrinsics.areEqual(this.normType, requestAllocationDetailResponse.normType) && Intrinsics.areEqual(this.quantity, requestAllocationDetailResponse.quantity) && Intrinsics.areEqual(this.remainQuantity, requestAllocationDetailResponse.remainQuantity) && Intrinsics.areEqual(this.requestDetailId, requestAllocationDetailResponse.requestDetailId) && Intrinsics.areEqual(this.requestId, requestAllocationDetailResponse.requestId);
    }

    public final int hashCode() {
        // With only requestId set to 5 and everything else null, each earlier step gives 0 and the
        // result is 5. With only requestDetailId set to 5, the result is 5*31 = 155.
        int i = 0;
        Integer num = this.allocationQuantity;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.assetName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.assetTypeCode;
        hashCode = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        Integer number = this.assetTypeId;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        str = this.assetTypeName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.description;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        number = this.normQuantity;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        Integer type = this.normType;
        hashCode = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        number = this.quantity;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.remainQuantity;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.requestDetailId;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.requestId;
        if (number != null) {
            i = number.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The id fields carry labels ending in ID, matching the JSON keys rather than the Java
        // names.
        StringBuilder stringBuilder = new StringBuilder("RequestAllocationDetailResponse(");
        stringBuilder.append("allocationQuantity=" + this.allocationQuantity + ", ");
        stringBuilder.append("assetName=" + this.assetName + ", ");
        stringBuilder.append("assetTypeCode=" + this.assetTypeCode + ", ");
        stringBuilder.append("assetTypeID=" + this.assetTypeId + ", ");
        stringBuilder.append("assetTypeName=" + this.assetTypeName + ", ");
        stringBuilder.append("description=" + this.description + ", ");
        stringBuilder.append("normQuantity=" + this.normQuantity + ", ");
        stringBuilder.append("normType=" + this.normType + ", ");
        stringBuilder.append("quantity=" + this.quantity + ", ");
        stringBuilder.append("remainQuantity=" + this.remainQuantity + ", ");
        stringBuilder.append("requestDetailID=" + this.requestDetailId + ", ");
        stringBuilder.append("requestID=" + this.requestId + ")");
        String text = stringBuilder.toString();
        return text;
    }
}
