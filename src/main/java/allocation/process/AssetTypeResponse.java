/*
 * Maps a JSON object with asset category, asset type, flag and quantity properties onto public
 * fields through Gson's @SerializedName keys, and extends ChoiceItem. The masked constructor takes
 * only the type code, ID and name from its arguments and sets every other field to null. The
 * no-arg constructor masks those three as well, so a new instance starts with all fields null and
 * Gson fills in the keys present in the payload. equals, hashCode and toString all cover the same
 * nineteen fields, so a new field must be added to all three to keep equal objects hashing alike.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AssetTypeResponse extends ChoiceItem {

    /**
     * Declared as Object, so Gson stores whatever generic value arrives: a String, a Double for
     * any number, a map for an object or a list for an array. equals then compares those generic
     * values, and the same holds for every Object field below.
     */
    @SerializedName("AssetCategoryCode")
    public Object assetCategoryCode;
    @SerializedName("AssetCategoryID")
    public Integer assetCategoryId;
    @SerializedName("AssetCategoryName")
    public Object assetCategoryName;
    @SerializedName("AssetTypeCode")
    public String assetTypeCode;
    @SerializedName("AssetTypeID")
    public Integer assetTypeId;
    @SerializedName("AssetTypeName")
    public String assetTypeName;
    @SerializedName("Description")
    public Object description;
    /**
     * Boxed Booleans have three states: true, false, and null when the key is absent or the JSON
     * value is null. Unboxing a null one throws a NullPointerException.
     */
    @SerializedName("Inactive")
    public Boolean inactive;
    @SerializedName("IsByQuantity")
    public Boolean isByQuantity;
    @SerializedName("IsDepreciation")
    public Boolean isDepreciation;
    @SerializedName("IsMaintenance")
    public Boolean isMaintenance;
    @SerializedName("IsTrackWarranty")
    public Boolean isTrackWarranty;
    @SerializedName("Quantity")
    public Object quantity;
    @SerializedName("QuantityBroken")
    public Object quantityBroken;
    @SerializedName("QuantityLost")
    public Object quantityLost;
    @SerializedName("QuantityMaintain")
    public Object quantityMaintain;
    @SerializedName("QuantityNotUse")
    public Object quantityNotUse;
    @SerializedName("QuantityUse")
    public Object quantityUse;
    @SerializedName("SortOrder")
    public Object sortOrder;

    /**
     * Bit n of mask, counted from zero, stands for the n-th parameter. Only bits 3, 4 and 5 are
     * tested, so only assetTypeCode, assetTypeId and assetTypeName can take their argument; every
     * other field becomes null whatever is passed.
     */
    public AssetTypeResponse(Object assetCategoryCode, Integer assetCategoryId, Object assetCategoryName, String assetTypeCode, Integer assetTypeId, String assetTypeName, Object description, Boolean inactive, Boolean isByQuantity, Boolean isDepreciation, Boolean isMaintenance, Boolean isTrackWarranty, Object quantity, Object quantityBroken, Object quantityLost, Object quantityMaintain, Object quantityNotUse, Object quantityUse, Object sortOrder, int mask) {
        // Fixed defaults go to ChoiceItem; no argument of this constructor reaches the superclass.
        super(null, null, null, null, null, null, false, 127);
        this.assetCategoryCode = null;
        this.assetCategoryId = null;
        this.assetCategoryName = null;
        // a set bit in mask replaces the matching argument with null
        this.assetTypeCode = (mask & 8) != 0 ? null : assetTypeCode;
        this.assetTypeId = (mask & 0x10) != 0 ? null : assetTypeId;
        this.assetTypeName = (mask & 0x20) != 0 ? null : assetTypeName;
        this.description = null;
        this.inactive = null;
        this.isByQuantity = null;
        this.isDepreciation = null;
        this.isMaintenance = null;
        this.isTrackWarranty = null;
        this.quantity = null;
        this.quantityBroken = null;
        this.quantityLost = null;
        this.quantityMaintain = null;
        this.quantityNotUse = null;
        this.quantityUse = null;
        this.sortOrder = null;
    }

    /**
     * 524287 is 2 to the 19th minus 1, one bit for each of the nineteen parameters, so bits 8,
     * 0x10 and 0x20 are all set and every field starts null.
     */
    public AssetTypeResponse() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287);
    }

    /**
     * A same-reference call returns true at once. Otherwise the other object must be an
     * AssetTypeResponse with all nineteen fields matching under Intrinsics.areEqual, which counts
     * two nulls as equal. State inherited from ChoiceItem is not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AssetTypeResponse) {
                AssetTypeResponse response = (AssetTypeResponse) other;
                return Intrinsics.areEqual(this.assetCategoryCode, response.assetCategoryCode) && Intrinsics.areEqual(this.assetCategoryId, response.assetCategoryId) && Intrinsics.areEqual(this.assetCategoryName, response.assetCategoryName) && Intrinsics.areEqual(this.assetTypeCode, response.assetTypeCode) && Intrinsics.areEqual(this.assetTypeId, response.assetTypeId) && Intrinsics.areEqual(this.assetTypeName, response.assetTypeName) && Intrinsics.areEqual(this.description, response.description) && Intrinsics.areEqual(this.inactive, response.inactive) && Intrinsics.areEqual(this.isByQuantity, response.isByQuantity) && Intrinsics.areEqual(this.isDepreciation, response.isDepreciation) && Intrinsics.areEqual(this.isMaintenance, response.isMaintenance) && Intrinsics.areEqual(this.isTrackWarranty, response.isTrackWarranty) && Intrinsics.areEqual(this.quantity, response.quantity) && Intrinsics.areEqual(this.quantityBroken, response.quantityBroken) && Intrinsics.areEqual(this.quantityLost, response.quantityLost) && Intrinsics.areEqual(this.quantityMaintain, response.quantityMaintain) && Intrinsics.areEqual(this.quantityNotUse, response.quantityNotUse) && Intrinsics.areEqual(this.quantityUse, response.quantityUse) && Intrinsics.areEqual(this.sortOrder, response.sortOrder);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the nineteen fields in the equals order, multiplying by 31 at each step and adding 0
     * for a null field; int overflow wraps. An all-null instance hashes to 0, since every step is
     * 0 × 31 + 0.
     */
    @Override
    public int hashCode() {
        int hashCode = this.assetCategoryCode != null ? this.assetCategoryCode.hashCode() : 0;
        hashCode = hashCode * 31 + (this.assetCategoryId != null ? this.assetCategoryId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.assetCategoryName != null ? this.assetCategoryName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.assetTypeCode != null ? this.assetTypeCode.hashCode() : 0);
        hashCode = hashCode * 31 + (this.assetTypeId != null ? this.assetTypeId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.assetTypeName != null ? this.assetTypeName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.description != null ? this.description.hashCode() : 0);
        hashCode = hashCode * 31 + (this.inactive != null ? this.inactive.hashCode() : 0);
        hashCode = hashCode * 31 + (this.isByQuantity != null ? this.isByQuantity.hashCode() : 0);
        hashCode = hashCode * 31 + (this.isDepreciation != null ? this.isDepreciation.hashCode() : 0);
        hashCode = hashCode * 31 + (this.isMaintenance != null ? this.isMaintenance.hashCode() : 0);
        hashCode = hashCode * 31 + (this.isTrackWarranty != null ? this.isTrackWarranty.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantity != null ? this.quantity.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantityBroken != null ? this.quantityBroken.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantityLost != null ? this.quantityLost.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantityMaintain != null ? this.quantityMaintain.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantityNotUse != null ? this.quantityNotUse.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantityUse != null ? this.quantityUse.hashCode() : 0);
        return hashCode * 31 + (this.sortOrder != null ? this.sortOrder.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order, and a null prints as the word null. The labels write
     * ID in capitals (assetCategoryID, assetTypeID) although the fields end in Id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AssetTypeResponse(assetCategoryCode=");
        sb.append(this.assetCategoryCode);
        sb.append(", assetCategoryID=");
        sb.append(this.assetCategoryId);
        sb.append(", assetCategoryName=");
        sb.append(this.assetCategoryName);
        sb.append(", assetTypeCode=");
        sb.append(this.assetTypeCode);
        sb.append(", assetTypeID=");
        sb.append(this.assetTypeId);
        sb.append(", assetTypeName=");
        sb.append(this.assetTypeName);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", inactive=");
        sb.append(this.inactive);
        sb.append(", isByQuantity=");
        sb.append(this.isByQuantity);
        sb.append(", isDepreciation=");
        sb.append(this.isDepreciation);
        sb.append(", isMaintenance=");
        sb.append(this.isMaintenance);
        sb.append(", isTrackWarranty=");
        sb.append(this.isTrackWarranty);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", quantityBroken=");
        sb.append(this.quantityBroken);
        sb.append(", quantityLost=");
        sb.append(this.quantityLost);
        sb.append(", quantityMaintain=");
        sb.append(this.quantityMaintain);
        sb.append(", quantityNotUse=");
        sb.append(this.quantityNotUse);
        sb.append(", quantityUse=");
        sb.append(this.quantityUse);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(")");
        return sb.toString();
    }
}
