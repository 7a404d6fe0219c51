/*
 * Describes one custom field for Gson: its caption, the key of its value, whether it is deleted
 * and how its value is formatted. `AssetDetailOtherCustomField.toDisplayItems` reads `isDelete`,
 * `dataField`, `formatType` and `caption` to build one display row. `equals`, `hashCode` and
 * `toString` cover all six fields by value.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailOtherCustomFieldDetail{

    @SerializedName("id")
    public Integer id = null;

    @SerializedName("caption")
    public String caption = null;

    /**
     * Only `Boolean.TRUE` marks a field as deleted; null and false keep it. Even a deleted field
     * is still shown while the value map holds a non-null value for it.
     */
    @SerializedName("isDelete")
    public Boolean isDelete = null;

    /**
     * Key used to look this field's value up in the custom-field value map.
     */
    @SerializedName("dataField")
    public String dataField = null;

    /**
     * `toDisplayItems` treats 13 as yes/no and 14 as a date; every other value, and null, shows
     * the raw value.
     */
    @SerializedName("formatType")
    public Integer formatType = null;

    @SerializedName("customFieldType")
    public String customFieldType = null;

    @Override
    public boolean equals(Object other){
        if (this != other)
            return (other instanceof AssetDetailOtherCustomFieldDetail) &&
                    Intrinsics.areEqual(this.id, ((AssetDetailOtherCustomFieldDetail)other).id) &&
                    Intrinsics.areEqual(this.caption, ((AssetDetailOtherCustomFieldDetail)other).caption) &&
                    Intrinsics.areEqual(this.isDelete, ((AssetDetailOtherCustomFieldDetail)other).isDelete) &&
                    Intrinsics.areEqual(this.dataField, ((AssetDetailOtherCustomFieldDetail)other).dataField) &&
                    Intrinsics.areEqual(this.formatType, ((AssetDetailOtherCustomFieldDetail)other).formatType) &&
                    Intrinsics.areEqual(this.customFieldType, ((AssetDetailOtherCustomFieldDetail)other).customFieldType);
        else
            return true;
    }

    @Override
    public int hashCode(){
        // Same 31-based fold as the other models, with null counted as 0, matching `equals`, which
        // compares all six fields.
        int result = this.id != null ? this.id.hashCode() : 0;

        result = result * 31 + (this.caption != null ? this.caption.hashCode() : 0);
        result = result * 31 + (this.isDelete != null ? this.isDelete.hashCode() : 0);
        result = result * 31 + (this.dataField != null ? this.dataField.hashCode() : 0);
        result = result * 31 + (this.formatType != null ? this.formatType.hashCode() : 0);
        result = result * 31 + (this.customFieldType != null ? this.customFieldType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        return "AssetDetailOtherCustomFieldDetail(id=" + this.id + ", caption=" + this.caption + ", isDelete=" + this.isDelete + ", dataField=" + this.dataField + ", formatType=" + this.formatType + ", customFieldType=" + this.customFieldType + ")";
    }
}
