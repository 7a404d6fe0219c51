package allocation.process;

import app.base.selection.ChoiceItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-mapped location of the location tree. Every field is public and nullable; a key missing from
 * the JSON leaves its field null. misaCodeID is the location's path code: its '/' count gives the
 * tree level. The selection flag is ChoiceItem.selected.
 */
public final class LocationLevelResponse extends ChoiceItem {

    @SerializedName("LocationID")
    public Integer locationID;

    @SerializedName("MISACodeID")
    public String misaCodeID;

    @SerializedName("ParentID")
    public Integer parentID;

    @SerializedName("LocationCode")
    public String locationCode;

    @SerializedName("LocationName")
    public String locationName;

    @SerializedName("IsParent")
    public Boolean isParent;

    /**
     * The location picked before this one on the current path (LocationPresenter links the chain).
     * Transient, so Gson skips it; equals and hashCode leave it out.
     */
    public transient LocationLevelResponse parentLocation;

    /**
     * Shape of the decompiled data-class constructor: bit n of mask set leaves value n at its
     * default (null). Values 6 to 9 are kept by no field of this class.
     */
    public LocationLevelResponse(Integer locationID, String misaCodeID, Integer parentID, String locationCode,
            String locationName, Boolean isParent, Object value6, Object value7, Object value8, Object value9, int mask) {
        super(null, null, null, null, null, null, false, 127);
        this.locationID = (mask & 0x1) != 0 ? null : locationID;
        this.misaCodeID = (mask & 0x2) != 0 ? null : misaCodeID;
        this.parentID = (mask & 0x4) != 0 ? null : parentID;
        this.locationCode = (mask & 0x8) != 0 ? null : locationCode;
        this.locationName = (mask & 0x10) != 0 ? null : locationName;
        this.isParent = (mask & 0x20) != 0 ? null : isParent;
    }

    /**
     * 1023 sets all ten bits, so every field starts null. Gson also uses this constructor.
     */
    public LocationLevelResponse() {
        this(null, null, null, null, null, null, null, null, null, null, 1023);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationLevelResponse) {
                LocationLevelResponse that = (LocationLevelResponse) other;
                return Intrinsics.areEqual(this.locationID, that.locationID)
                        && Intrinsics.areEqual(this.misaCodeID, that.misaCodeID)
                        && Intrinsics.areEqual(this.parentID, that.parentID)
                        && Intrinsics.areEqual(this.locationCode, that.locationCode)
                        && Intrinsics.areEqual(this.locationName, that.locationName)
                        && Intrinsics.areEqual(this.isParent, that.isParent);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = locationID != null ? locationID.hashCode() : 0;
        result = result * 31 + (misaCodeID != null ? misaCodeID.hashCode() : 0);
        result = result * 31 + (parentID != null ? parentID.hashCode() : 0);
        result = result * 31 + (locationCode != null ? locationCode.hashCode() : 0);
        result = result * 31 + (locationName != null ? locationName.hashCode() : 0);
        result = result * 31 + (isParent != null ? isParent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationLevelResponse(locationID=" + locationID + ", misaCodeID=" + misaCodeID + ", parentID=" + parentID
                + ", locationCode=" + locationCode + ", locationName=" + locationName + ", isParent=" + isParent + ")";
    }
}
