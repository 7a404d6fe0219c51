/*
 * Holds one entry of an asset's usage history as read from JSON, with twenty-six public fields
 * each bound to a payload key by SerializedName. equals, hashCode and toString are value-based
 * over those same fields in declaration order, so instances behave as plain data in collections
 * and logs. The full constructor stores every argument unchanged, and the no-arg constructor
 * passes all nulls through it, leaving every field null until it is set.
 */
package allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UsageHistory {
    /**
     * Every Integer field here stays null when its key is absent or null in the JSON, so unboxing
     * any of them to int needs a null check first or it throws NullPointerException.
     */
    @SerializedName("AllocationType")
    public Integer allocationType;
    @SerializedName("AssetID")
    public Integer assetId;
    @SerializedName("AssetStatusID")
    public Integer assetStatusId;
    @SerializedName("EmployeeID")
    public Integer employeeId;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("EntityState")
    public Integer entityState;
    @SerializedName("FromAssetStatusID")
    public Integer fromAssetStatusId;
    /**
     * One of five fields typed Object, along with fromRepresentativeId, jobPositionName,
     * representativeId and representativeName; under Gson's default handling a JSON number
     * arriving here becomes a Double, so comparing it with an Integer id fails even when the
     * digits match.
     */
    @SerializedName("FromEmployeeID")
    public Object fromEmployeeId;
    @SerializedName("FromLocationID")
    public Integer fromLocationId;
    @SerializedName("FromManagementUnitID")
    public Integer fromManagementUnitId;
    @SerializedName("FromRepresentativeID")
    public Object fromRepresentativeId;
    @SerializedName("JobPositionName")
    public Object jobPositionName;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("ManagementUnitID")
    public Integer managementUnitId;
    @SerializedName("ManagementUnitName")
    public String managementUnitName;
    @SerializedName("RefNo")
    public String refNo;
    @SerializedName("Reason")
    public String reason;
    /**
     * This key is spelled differently from the OccurrenceType key below; each annotation must
     * match the payload key exactly, so the two must not be made consistent with each other.
     */
    @SerializedName("OccurenceDate")
    public String occurenceDate;
    @SerializedName("OccurrenceType")
    public Integer occurrenceType;
    @SerializedName("ProcessID")
    public Integer processId;
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("RepresentativeID")
    public Object representativeId;
    @SerializedName("RepresentativeName")
    public Object representativeName;
    @SerializedName("UsedOrganizationUnitID")
    public Integer usedOrganizationUnitId;
    @SerializedName("UsedOrganizationUnitName")
    public String usedOrganizationUnitName;

    public UsageHistory() {
        // Twenty-six nulls and the mask 67108863, which is 2^26 - 1 with one bit per parameter;
        // the constructor never reads the mask, so the result would be the same with a mask of 0.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108863);
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference call returns true; otherwise the argument must be a UsageHistory, and
        // because the class is final no subclass can pass. All twenty-six fields must then match
        // under Intrinsics.areEqual, where null equals only null and Object fields compare by
        // their runtime value's equals, so 5 held as a Double does not equal 5 held as an Integer.
        if (this != other) {
            if (other instanceof UsageHistory) {
                var it = (UsageHistory)other;
                if (Intrinsics.areEqual(this.allocationType, it.allocationType) && Intrinsics.areEqual(this.assetId, it.assetId) && Intrinsics.areEqual(this.assetStatusId, it.assetStatusId) && Intrinsics.areEqual(this.employeeId, it.employeeId) && Intrinsics.areEqual(this.employeeName, it.employeeName) && Intrinsics.areEqual(this.entityState, it.entityState) && Intrinsics.areEqual(this.fromAssetStatusId, it.fromAssetStatusId) && Intrinsics.areEqual(this.fromEmployeeId, it.fromEmployeeId) && Intrinsics.areEqual(this.fromLocationId, it.fromLocationId) && Intrinsics.areEqual(this.fromManagementUnitId, it.fromManagementUnitId) && Intrinsics.areEqual(this.fromRepresentativeId, it.fromRepresentativeId) && Intrinsics.areEqual(this.jobPositionName, it.jobPositionName) && Intrinsics.areEqual(this.locationId, it.locationId) && Intrinsics.areEqual(this.locationName, it.locationName) && Intrinsics.areEqual(this.managementUnitId, it.managementUnitId) && Intrinsics.areEqual(this.managementUnitName, it.managementUnitName) && Intrinsics.areEqual(this.refNo, it.refNo) && Intrinsics.areEqual(this.reason, it.reason) && Intrinsics.areEqual(this.occurenceDate, it.occurenceDate) && Intrinsics.areEqual(this.occurrenceType, it.occurrenceType) && Intrinsics.areEqual(this.processId, it.processId) && Intrinsics.areEqual(this.quantity, it.quantity) && Intrinsics.areEqual(this.representativeId, it.representativeId) && Intrinsics.areEqual(this.representativeName, it.representativeName) && Intrinsics.areEqual(this.usedOrganizationUnitId, it.usedOrganizationUnitId) && Intrinsics.areEqual(this.usedOrganizationUnitName, it.usedOrganizationUnitName)) {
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
        // Folds the fields in the same order as equals as h * 31 + fieldHash, null giving 0 and
        // overflow wrapping. Example: only usedOrganizationUnitId = 3 set gives 3, then 3 * 31 + 0
        // = 93 after the last field. The fields are mutable, so changing one after the object is
        // stored in a hash-based collection leaves it under its old hash.
        return (((((((((((((((((((((((((this.allocationType == null ? 0 : this.allocationType.hashCode()) * 31 + (this.assetId == null ? 0 : this.assetId.hashCode())) * 31 + (this.assetStatusId == null ? 0 : this.assetStatusId.hashCode())) * 31 + (this.employeeId == null ? 0 : this.employeeId.hashCode())) * 31 + (this.employeeName == null ? 0 : this.employeeName.hashCode())) * 31 + (this.entityState == null ? 0 : this.entityState.hashCode())) * 31 + (this.fromAssetStatusId == null ? 0 : this.fromAssetStatusId.hashCode())) * 31 + (this.fromEmployeeId == null ? 0 : this.fromEmployeeId.hashCode())) * 31 + (this.fromLocationId == null ? 0 : this.fromLocationId.hashCode())) * 31 + (this.fromManagementUnitId == null ? 0 : this.fromManagementUnitId.hashCode())) * 31 + (this.fromRepresentativeId == null ? 0 : this.fromRepresentativeId.hashCode())) * 31 + (this.jobPositionName == null ? 0 : this.jobPositionName.hashCode())) * 31 + (this.locationId == null ? 0 : this.locationId.hashCode())) * 31 + (this.locationName == null ? 0 : this.locationName.hashCode())) * 31 + (this.managementUnitId == null ? 0 : this.managementUnitId.hashCode())) * 31 + (this.managementUnitName == null ? 0 : this.managementUnitName.hashCode())) * 31 + (this.refNo == null ? 0 : this.refNo.hashCode())) * 31 + (this.reason == null ? 0 : this.reason.hashCode())) * 31 + (this.occurenceDate == null ? 0 : this.occurenceDate.hashCode())) * 31 + (this.occurrenceType == null ? 0 : this.occurrenceType.hashCode())) * 31 + (this.processId == null ? 0 : this.processId.hashCode())) * 31 + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31 + (this.representativeId == null ? 0 : this.representativeId.hashCode())) * 31 + (this.representativeName == null ? 0 : this.representativeName.hashCode())) * 31 + (this.usedOrganizationUnitId == null ? 0 : this.usedOrganizationUnitId.hashCode())) * 31 + (this.usedOrganizationUnitName == null ? 0 : this.usedOrganizationUnitName.hashCode());
    }

    @Override
    public String toString() {
        // Labels use ID capitalisation (assetID, employeeID, processID and others) instead of the
        // field names, and Object fields print through their own toString, so a number held there
        // may show as 5.0.
        return "UsageHistory(allocationType=" + this.allocationType + ", assetID=" + this.assetId + ", assetStatusID=" + this.assetStatusId + ", employeeID=" + this.employeeId + ", employeeName=" + this.employeeName + ", entityState=" + this.entityState + ", fromAssetStatusID=" + this.fromAssetStatusId + ", fromEmployeeID=" + this.fromEmployeeId + ", fromLocationID=" + this.fromLocationId + ", fromManagementUnitID=" + this.fromManagementUnitId + ", fromRepresentativeID=" + this.fromRepresentativeId + ", jobPositionName=" + this.jobPositionName + ", locationID=" + this.locationId + ", locationName=" + this.locationName + ", managementUnitID=" + this.managementUnitId + ", managementUnitName=" + this.managementUnitName + ", refNo=" + this.refNo + ", reason=" + this.reason + ", occurenceDate=" + this.occurenceDate + ", occurrenceType=" + this.occurrenceType + ", processID=" + this.processId + ", quantity=" + this.quantity + ", representativeID=" + this.representativeId + ", representativeName=" + this.representativeName + ", usedOrganizationUnitID=" + this.usedOrganizationUnitId + ", usedOrganizationUnitName=" + this.usedOrganizationUnitName + ")";
    }

    /**
     * defaultsMask is accepted but never read; each field is assigned directly from the argument
     * of the same name, and no value is checked.
     */
    public UsageHistory(Integer allocationType, Integer assetId, Integer assetStatusId, Integer employeeId, String employeeName, Integer entityState, Integer fromAssetStatusId, Object fromEmployeeId, Integer fromLocationId, Integer fromManagementUnitId, Object fromRepresentativeId, Object jobPositionName, Integer locationId, String locationName, Integer managementUnitId, String managementUnitName, String refNo, String reason, String occurenceDate, Integer occurrenceType, Integer processId, Integer quantity, Object representativeId, Object representativeName, Integer usedOrganizationUnitId, String usedOrganizationUnitName, int defaultsMask) {
        // Each argument is stored as given; every default is null.
        this.allocationType = allocationType;
        this.assetId = assetId;
        this.assetStatusId = assetStatusId;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.entityState = entityState;
        this.fromAssetStatusId = fromAssetStatusId;
        this.fromEmployeeId = fromEmployeeId;
        this.fromLocationId = fromLocationId;
        this.fromManagementUnitId = fromManagementUnitId;
        this.fromRepresentativeId = fromRepresentativeId;
        this.jobPositionName = jobPositionName;
        this.locationId = locationId;
        this.locationName = locationName;
        this.managementUnitId = managementUnitId;
        this.managementUnitName = managementUnitName;
        this.refNo = refNo;
        this.reason = reason;
        this.occurenceDate = occurenceDate;
        this.occurrenceType = occurrenceType;
        this.processId = processId;
        this.quantity = quantity;
        this.representativeId = representativeId;
        this.representativeName = representativeName;
        this.usedOrganizationUnitId = usedOrganizationUnitId;
        this.usedOrganizationUnitName = usedOrganizationUnitName;
    }
}
