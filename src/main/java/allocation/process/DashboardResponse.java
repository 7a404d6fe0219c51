/*
 * Holds one dashboard row read from JSON: a quantity, an organization amount and an asset status
 * id. The id is turned into an AssetStatus by an AssetStatusLookup handed to a LazyDelegate field.
 * A static block builds the Kotlin property reference for that delegated property. Equality,
 * hashing and text use only the three JSON fields.
 */
package allocation.process;

import app.cache.LazyDelegate;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DashboardResponse {

    public static final KProperty[] delegatedProperties;

    @SerializedName("Quantity")
    public Double quantity = null;

    @SerializedName("ToTalOrgAmount")
    public Double totalOrgAmount = null;

    @SerializedName("AssetStatusID")
    public Integer assetStatusId = null;

    /**
     * Gson skips transient fields, so this field is never read from or written to JSON. The lookup
     * reads assetStatusId only when it is invoked.
     */
    public final transient LazyDelegate assetStatus = new LazyDelegate<>(null, new AssetStatusLookup(this), 1);

    // Property reference for the delegated asset status.
    static {
        KProperty[] properties = new KProperty[1];
        // The reference is named assetStatusEnum and carries a getter signature string. The return
        // value of Reflection.property1 is not used; the array keeps the reference created here.
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardResponse.class), "assetStatusEnum",
                "getAssetStatusEnum()Lvn/com/cyretro/c/amisasset/data/enums/AssetStatusIDEnum;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DashboardResponse) {
                DashboardResponse dashboardResponse = (DashboardResponse) obj;
                // The Double fields compare with Double.equals, so 0.0 and -0.0 differ and NaN
                // equals NaN.
                if (Intrinsics.areEqual(this.quantity, dashboardResponse.quantity) && Intrinsics.areEqual(this.totalOrgAmount, dashboardResponse.totalOrgAmount) && Intrinsics.areEqual(this.assetStatusId, dashboardResponse.assetStatusId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Double d = this.quantity;
        int hashCode = (d != null ? d.hashCode() : 0) * 31;
        Double d2 = this.totalOrgAmount;
        int hashCode2 = (hashCode + (d2 != null ? d2.hashCode() : 0)) * 31;
        Integer num = this.assetStatusId;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DashboardResponse(Quantity=");
        sb.append(this.quantity);
        sb.append(", ToTalOrgAmount=");
        sb.append(this.totalOrgAmount);
        sb.append(", AssetStatusID=");
        sb.append(this.assetStatusId);
        sb.append(")");
        return sb.toString();
    }
}
