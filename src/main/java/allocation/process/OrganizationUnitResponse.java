/*
 * Carries one organization unit record as Gson reads it from JSON, together with allocation and
 * employee fields that come under the same keys. The main constructor takes one argument per field
 * plus a bit mask: each set bit forces its field to null, and the no-argument constructor sets
 * every bit. equals, hashCode and toString walk all 29 fields in the constructor's parameter
 * order, so adding a field means extending the parameter list, the mask, and all three methods
 * together.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * ChoiceItem receives fixed constructor arguments, and none of its state is compared, hashed or
 * printed by this class.
 */
public final class OrganizationUnitResponse extends ChoiceItem {

    @SerializedName(value = "Address")
    public String address;

    @SerializedName(value = "AmisID")
    public String platformId;

    /**
     * Because this field is typed Object, Gson stores whatever JSON value arrives: a String, a
     * Double for any number, a Boolean, a list or a map. equals then compares that stored form, so
     * "1" and 1 are not equal.
     */
    @SerializedName(value = "Description")
    public Object description;

    /**
     * The = null initializers on some fields run before the constructor body, which then
     * overwrites them, so they never decide the final value.
     */
    @SerializedName(value = "ExtData")
    public String extData = null;

    /**
     * The Boolean wrappers stay null when their key is missing, so unboxing one without a null
     * check throws NullPointerException.
     */
    @SerializedName(value = "Inactive")
    public Boolean inactive;

    @SerializedName(value = "IsDependent")
    public Boolean isDependent;

    /**
     * This field is typed Object, unlike the Boolean flags around it, so check its runtime type
     * before treating it as a flag.
     */
    @SerializedName(value = "IsManagementUnit")
    public Object isManagementUnit = null;

    @SerializedName(value = "IsParent")
    public Boolean isParent;

    @SerializedName(value = "IsSystem")
    public Boolean isSystem = null;

    @SerializedName(value = "MISACodeID")
    public String vendorCodeId;

    @SerializedName(value = "OrganizationUnitCode")
    public String organizationUnitCode = null;

    /**
     * This field is an Integer while employeeOrganizationUnitId is a String, so equals never
     * matches the two even when they hold the same number.
     */
    @SerializedName(value = "OrganizationUnitID")
    public Integer organizationUnitId;

    @SerializedName(value = "OrganizationUnitMapPath")
    public Object organizationUnitMapPath;

    @SerializedName(value = "OrganizationUnitName")
    public String organizationUnitName;

    @SerializedName(value = "OrganizationUnitParentName")
    public String organizationUnitParentName = null;

    @SerializedName(value = "OrganizationUnitTypeID")
    public Integer organizationUnitTypeId;

    @SerializedName(value = "OrganizationUnitTypeName")
    public Object organizationUnitTypeName;

    @SerializedName(value = "ParentID")
    public Integer parentId;

    @SerializedName(value = "ShortCutName")
    public Object shortCutName;

    @SerializedName(value = "SortOrder")
    public Object sortOrder;

    /**
     * This field and the ones after it come after sortOrder in every method and take mask bits 20
     * to 28.
     */
    @SerializedName("AllocationName")
    public String allocationName = null;

    @SerializedName("ExpiredDate")
    public String expiredDate = null;

    @SerializedName("Quantity")
    public Integer quantity = null;

    @SerializedName("RequestID")
    public Integer requestId = null;

    @SerializedName("EmployeeName")
    public String employeeName = null;

    @SerializedName("EmployeeCode")
    public String employeeCode = null;

    @SerializedName("EmployeeOrganizationUnitName")
    public String employeeOrganizationUnitName = null;

    @SerializedName("EmployeeOrganizationUnitID")
    public String employeeOrganizationUnitId = null;

    /**
     * The value is held as text rather than a Boolean, so any check on it compares strings.
     */
    @SerializedName("IsViewNorm")
    public String isViewNorm = null;

    /**
     * Each bit is fixed by parameter order, not by field order: bit 0 is isManagementUnit, bit 1
     * is vendorCodeId, and so on up to bit 28 for isViewNorm. For example, defaultMask 0x9 nulls
     * isManagementUnit and organizationUnitName and keeps every other argument. Bits above 28 have
     * no effect.
     */
    public OrganizationUnitResponse(Object isManagementUnit, String vendorCodeId, Integer organizationUnitId,
            String organizationUnitName, Integer parentId, String address, String platformId, Object description,
            String extData, Boolean inactive, Boolean isDependent, Boolean isParent, Boolean isSystem,
            String organizationUnitCode, Object organizationUnitMapPath, String organizationUnitParentName,
            Integer organizationUnitTypeId, Object organizationUnitTypeName, Object shortCutName, Object sortOrder,
            String allocationName, String expiredDate, Integer quantity, Integer requestId, String employeeName,
            String employeeCode, String employeeOrganizationUnitName, String employeeOrganizationUnitId,
            String isViewNorm, int defaultMask) {
        super(null, null, null, null, null, null, false, 127);
        // Every argument is used (a set bit in defaultMask leaves the field null)
        this.isManagementUnit = (defaultMask & 0x1) != 0 ? null : isManagementUnit;
        this.vendorCodeId = (defaultMask & 0x2) != 0 ? null : vendorCodeId;
        this.organizationUnitId = (defaultMask & 0x4) != 0 ? null : organizationUnitId;
        this.organizationUnitName = (defaultMask & 0x8) != 0 ? null : organizationUnitName;
        this.parentId = (defaultMask & 0x10) != 0 ? null : parentId;
        this.address = (defaultMask & 0x20) != 0 ? null : address;
        this.platformId = (defaultMask & 0x40) != 0 ? null : platformId;
        this.description = (defaultMask & 0x80) != 0 ? null : description;
        this.extData = (defaultMask & 0x100) != 0 ? null : extData;
        this.inactive = (defaultMask & 0x200) != 0 ? null : inactive;
        this.isDependent = (defaultMask & 0x400) != 0 ? null : isDependent;
        this.isParent = (defaultMask & 0x800) != 0 ? null : isParent;
        this.isSystem = (defaultMask & 0x1000) != 0 ? null : isSystem;
        this.organizationUnitCode = (defaultMask & 0x2000) != 0 ? null : organizationUnitCode;
        this.organizationUnitMapPath = (defaultMask & 0x4000) != 0 ? null : organizationUnitMapPath;
        this.organizationUnitParentName = (defaultMask & 0x8000) != 0 ? null : organizationUnitParentName;
        this.organizationUnitTypeId = (defaultMask & 0x10000) != 0 ? null : organizationUnitTypeId;
        this.organizationUnitTypeName = (defaultMask & 0x20000) != 0 ? null : organizationUnitTypeName;
        this.shortCutName = (defaultMask & 0x40000) != 0 ? null : shortCutName;
        this.sortOrder = (defaultMask & 0x80000) != 0 ? null : sortOrder;
        this.allocationName = (defaultMask & 0x100000) != 0 ? null : allocationName;
        this.expiredDate = (defaultMask & 0x200000) != 0 ? null : expiredDate;
        this.quantity = (defaultMask & 0x400000) != 0 ? null : quantity;
        this.requestId = (defaultMask & 0x800000) != 0 ? null : requestId;
        this.employeeName = (defaultMask & 0x1000000) != 0 ? null : employeeName;
        this.employeeCode = (defaultMask & 0x2000000) != 0 ? null : employeeCode;
        this.employeeOrganizationUnitName = (defaultMask & 0x4000000) != 0 ? null : employeeOrganizationUnitName;
        this.employeeOrganizationUnitId = (defaultMask & 0x8000000) != 0 ? null : employeeOrganizationUnitId;
        this.isViewNorm = (defaultMask & 0x10000000) != 0 ? null : isViewNorm;
    }

    /**
     * 536870911 is 0x1FFFFFFF, the low 29 bits, one for each mask bit used above, so every field
     * ends up null. Gson creates instances through this no-argument constructor, and the JSON keys
     * then fill the fields they name.
     */
    public OrganizationUnitResponse() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 536870911);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrganizationUnitResponse)) return false;
        OrganizationUnitResponse that = (OrganizationUnitResponse) other;
        // All 29 fields are compared in constructor parameter order. Two instances made by the
        // no-argument constructor with nothing set are equal.
        return Intrinsics.areEqual(this.isManagementUnit, that.isManagementUnit) &&
                Intrinsics.areEqual(this.vendorCodeId, that.vendorCodeId) &&
                Intrinsics.areEqual(this.organizationUnitId, that.organizationUnitId) &&
                Intrinsics.areEqual(this.organizationUnitName, that.organizationUnitName) &&
                Intrinsics.areEqual(this.parentId, that.parentId) &&
                Intrinsics.areEqual(this.address, that.address) &&
                Intrinsics.areEqual(this.platformId, that.platformId) &&
                Intrinsics.areEqual(this.description, that.description) &&
                Intrinsics.areEqual(this.extData, that.extData) &&
                Intrinsics.areEqual(this.inactive, that.inactive) &&
                Intrinsics.areEqual(this.isDependent, that.isDependent) &&
                Intrinsics.areEqual(this.isParent, that.isParent) &&
                Intrinsics.areEqual(this.isSystem, that.isSystem) &&
                Intrinsics.areEqual(this.organizationUnitCode, that.organizationUnitCode) &&
                Intrinsics.areEqual(this.organizationUnitMapPath, that.organizationUnitMapPath) &&
                Intrinsics.areEqual(this.organizationUnitParentName, that.organizationUnitParentName) &&
                Intrinsics.areEqual(this.organizationUnitTypeId, that.organizationUnitTypeId) &&
                Intrinsics.areEqual(this.organizationUnitTypeName, that.organizationUnitTypeName) &&
                Intrinsics.areEqual(this.shortCutName, that.shortCutName) &&
                Intrinsics.areEqual(this.sortOrder, that.sortOrder) &&

                Intrinsics.areEqual(this.allocationName, that.allocationName) &&
                Intrinsics.areEqual(this.expiredDate, that.expiredDate) &&
                Intrinsics.areEqual(this.quantity, that.quantity) &&
                Intrinsics.areEqual(this.requestId, that.requestId) &&
                Intrinsics.areEqual(this.employeeName, that.employeeName) &&
                Intrinsics.areEqual(this.employeeCode, that.employeeCode) &&
                Intrinsics.areEqual(this.employeeOrganizationUnitName, that.employeeOrganizationUnitName) &&
                Intrinsics.areEqual(this.employeeOrganizationUnitId, that.employeeOrganizationUnitId) &&
                Intrinsics.areEqual(this.isViewNorm, that.isViewNorm);
    }

    @Override
    public int hashCode() {
        // Folds the same 29 fields, in the same order as equals, with a multiplier of 31, so equal
        // objects hash equally and int overflow simply wraps. With only isViewNorm set the result
        // is isViewNorm.hashCode(). With only employeeOrganizationUnitId set to "a" the result is
        // 31*97 = 3007.
        int result = isManagementUnit != null ? isManagementUnit.hashCode() : 0;
        result = 31 * result + (vendorCodeId != null ? vendorCodeId.hashCode() : 0);
        result = 31 * result + (organizationUnitId != null ? organizationUnitId.hashCode() : 0);
        result = 31 * result + (organizationUnitName != null ? organizationUnitName.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (platformId != null ? platformId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (extData != null ? extData.hashCode() : 0);
        result = 31 * result + (inactive != null ? inactive.hashCode() : 0);
        result = 31 * result + (isDependent != null ? isDependent.hashCode() : 0);
        result = 31 * result + (isParent != null ? isParent.hashCode() : 0);
        result = 31 * result + (isSystem != null ? isSystem.hashCode() : 0);
        result = 31 * result + (organizationUnitCode != null ? organizationUnitCode.hashCode() : 0);
        result = 31 * result + (organizationUnitMapPath != null ? organizationUnitMapPath.hashCode() : 0);
        result = 31 * result + (organizationUnitParentName != null ? organizationUnitParentName.hashCode() : 0);
        result = 31 * result + (organizationUnitTypeId != null ? organizationUnitTypeId.hashCode() : 0);
        result = 31 * result + (organizationUnitTypeName != null ? organizationUnitTypeName.hashCode() : 0);
        result = 31 * result + (shortCutName != null ? shortCutName.hashCode() : 0);
        result = 31 * result + (sortOrder != null ? sortOrder.hashCode() : 0);

        result = 31 * result + (allocationName != null ? allocationName.hashCode() : 0);
        result = 31 * result + (expiredDate != null ? expiredDate.hashCode() : 0);
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        result = 31 * result + (employeeName != null ? employeeName.hashCode() : 0);
        result = 31 * result + (employeeCode != null ? employeeCode.hashCode() : 0);
        result = 31 * result + (employeeOrganizationUnitName != null ? employeeOrganizationUnitName.hashCode() : 0);
        result = 31 * result + (employeeOrganizationUnitId != null ? employeeOrganizationUnitId.hashCode() : 0);
        result = 31 * result + (isViewNorm != null ? isViewNorm.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed in parameter order. A few labels use the JSON key spelling
        // instead of the Java name, so vendorCodeId and platformId appear under other labels.
        return "OrganizationUnitResponse(" +
                "isManagementUnit=" + isManagementUnit + ", " +
                "mISACodeID=" + vendorCodeId + ", " +
                "organizationUnitID=" + organizationUnitId + ", " +
                "organizationUnitName=" + organizationUnitName + ", " +
                "parentID=" + parentId + ", " +
                "address=" + address + ", " +
                "amisID=" + platformId + ", " +
                "description=" + description + ", " +
                "extData=" + extData + ", " +
                "inactive=" + inactive + ", " +
                "isDependent=" + isDependent + ", " +
                "isParent=" + isParent + ", " +
                "isSystem=" + isSystem + ", " +
                "organizationUnitCode=" + organizationUnitCode + ", " +
                "organizationUnitMapPath=" + organizationUnitMapPath + ", " +
                "organizationUnitParentName=" + organizationUnitParentName + ", " +
                "organizationUnitTypeID=" + organizationUnitTypeId + ", " +
                "organizationUnitTypeName=" + organizationUnitTypeName + ", " +
                "shortCutName=" + shortCutName + ", " +
                "sortOrder=" + sortOrder + ", " +

                "allocationName=" + allocationName + ", " +
                "expiredDate=" + expiredDate + ", " +
                "quantity=" + quantity + ", " +
                "requestID=" + requestId + ", " +
                "employeeName=" + employeeName + ", " +
                "employeeCode=" + employeeCode + ", " +
                "employeeOrganizationUnitName=" + employeeOrganizationUnitName + ", " +
                "employeeOrganizationUnitID=" + employeeOrganizationUnitId + ", " +
                "isViewNorm=" + isViewNorm +
                ")";
    }
}
