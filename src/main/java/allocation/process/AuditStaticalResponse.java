/*
 * Holds five nullable integer counts read from JSON under their SerializedName keys, with
 * value-based equals, hashCode and toString over all five. The six-argument constructor stores
 * each value and ignores its mask, and the no-arg constructor calls it with all nulls.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuditStaticalResponse {
    @SerializedName("LocationDiff")
    public Integer locationDiff;
    @SerializedName("QuantityDiff")
    public Integer quantityDiff;
    @SerializedName("StatusDiff")
    public Integer statusDiff;
    @SerializedName("UseInforDiff")
    public Integer useInforDiff;
    @SerializedName("ExternalQuantity")
    public Integer externalQuantity;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuditStaticalResponse) {
                var it = (AuditStaticalResponse)other;
                if (Intrinsics.areEqual(this.locationDiff, it.locationDiff) && Intrinsics.areEqual(this.quantityDiff, it.quantityDiff) && Intrinsics.areEqual(this.statusDiff, it.statusDiff) && Intrinsics.areEqual(this.useInforDiff, it.useInforDiff) && Intrinsics.areEqual(this.externalQuantity, it.externalQuantity)) {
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
        // Folds fields in order as h * 31 + fieldHash, null counting as 0; for example
        // locationDiff = 1 with the rest null gives 1 * 31^4 = 923521.
        return ((((this.locationDiff == null ? 0 : this.locationDiff.hashCode()) * 31 + (this.quantityDiff == null ? 0 : this.quantityDiff.hashCode())) * 31 + (this.statusDiff == null ? 0 : this.statusDiff.hashCode())) * 31 + (this.useInforDiff == null ? 0 : this.useInforDiff.hashCode())) * 31 + (this.externalQuantity == null ? 0 : this.externalQuantity.hashCode());
    }

    @Override
    public String toString() {
        return "AuditStaticalResponse(locationDiff=" + this.locationDiff + ", quantityDiff=" + this.quantityDiff + ", statusDiff=" + this.statusDiff + ", useInforDiff=" + this.useInforDiff + ", externalQuantity=" + this.externalQuantity + ")";
    }

    /**
     * defaultsMask is never read, so any value passed produces the same object.
     */
    public AuditStaticalResponse(Integer locationDiff, Integer quantityDiff, Integer statusDiff, Integer useInforDiff, Integer externalQuantity, int defaultsMask) {
        // Each argument is stored as given; every default is null.
        this.locationDiff = locationDiff;
        this.quantityDiff = quantityDiff;
        this.statusDiff = statusDiff;
        this.useInforDiff = useInforDiff;
        this.externalQuantity = externalQuantity;
    }

    public AuditStaticalResponse() {
        // 31 sets the five low bits, one per parameter, but since the mask is ignored the fields
        // come only from the nulls passed here.
        this((Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, 31);
    }
}
