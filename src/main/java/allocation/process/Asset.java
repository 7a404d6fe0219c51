/*
 * Maps one asset row of the server JSON onto plain fields and derives typed values from the raw
 * numeric codes on demand. Status getters turn Integer codes into AssetStatus constants by
 * scanning the enum, and condition getters pick the first positive count out of four. getOwnerType
 * checks employeeId before organizationUnitId. Three transient LazyDelegate fields hold the
 * condition, employee and organization unit, keyed by entries of propertyRefs. The employee and
 * unit setters write ids and names back into the plain fields, which also feed getOwnerType. copy
 * and copy$default build a fresh instance field by field, choosing each value from the source or
 * the argument by bit masks.
 */
package allocation.process;

import app.asset.enums.AssetCondition;
import app.asset.enums.AssetStatus;
import app.asset.enums.OwnerType;
import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Gson-mapped asset row, used by the asset list and detail, allocation (stock rows per location and
 * the allocation items of a process), audit and scan screens; the same class is the summaryData of
 * paged asset lists (total). Every field is public and nullable; a key missing from the JSON leaves
 * its field null. The enum getters look their value up from the code fields on each read or through
 * a transient delegate, which Gson skips.
 */
public final class Asset extends ChoiceItem {

    /**
     * Property keys of the delegates, by index: 1 condition, 8 employee, 10 organization unit. The
     * other entries name the looked-up values read by the getters below.
     */
    public static final KProperty[] propertyRefs = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "status", "getStatus()Lapp/asset/enums/AssetStatus;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "condition", "getCondition()Lapp/asset/enums/AssetCondition;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "ownerType", "getOwnerType()Lapp/asset/enums/OwnerType;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "actualCondition", "getActualCondition()Lapp/asset/enums/AssetCondition;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "expectedCondition", "getExpectedCondition()Lapp/asset/enums/AssetCondition;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "statusInBook", "getStatusInBook()Lapp/asset/enums/AssetStatus;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "statusInReal", "getStatusInReal()Lapp/asset/enums/AssetStatus;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "usageStatus", "getUsageStatus()Lapp/asset/enums/AssetStatus;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "employee", "getEmployee()Lallocation/process/EmployeeResponse;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "customFields", "getCustomFields()Ljava/util/Map;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Asset.class), "organizationUnit", "getOrganizationUnit()Lallocation/process/OrganizationUnitResponse;"))
    };

    /**
     * Identifier fields below are copied verbatim from the JSON; several keys (AssetCode/Code,
     * AssetName/Name, FullName/EmployeeName) land in separate fields and nothing here reconciles
     * them.
     */
    @SerializedName("AssetID")
    public String assetId;
    @SerializedName("AssetKey")
    public String assetKey;
    @SerializedName("AssetCode")
    public String assetCode;
    @SerializedName("AssetName")
    public String assetName;
    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    @SerializedName("AssetType")
    public String assetType;
    @SerializedName("Description")
    public String description;
    @SerializedName("Specification")
    public String specification;
    @SerializedName("Note")
    public String note;
    @SerializedName("Id")
    public String id;
    @SerializedName("PurchaseDate")
    public String purchaseDate;
    /**
     * Read by getStatus; the separate status field (JSON "Status") is never consulted by any
     * getter here.
     */
    @SerializedName("AssetStatusID")
    public Integer statusId;
    @SerializedName("Supplier")
    public String supplier;
    @SerializedName("ContractCode")
    public String contractCode;
    @SerializedName("WarrantyPeriod")
    public String warrantyPeriod;
    @SerializedName("WarrantyExpiredDate")
    public String warrantyExpiredDate;
    @SerializedName("SerialNumber")
    public String serialNumber;
    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("Category")
    public String category;
    @SerializedName("Location")
    public String location;
    @SerializedName("DepartmentName")
    public String departmentName;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("FullName")
    public String fullName;
    @SerializedName("OwnerFullName")
    public String ownerFullName;
    @SerializedName("OwnerShortName")
    public String ownerShortName;
    @SerializedName("ShortName")
    public String shortName;
    @SerializedName("ObjectUsageName")
    public String objectUsageName;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
    @SerializedName("ManagementUnitName")
    public String managementUnitName;
    /**
     * Raw JSON text; getCustomFields parses it on every call and never writes back, so changing
     * the returned map leaves this string unchanged.
     */
    @SerializedName("CustomField")
    public String customField;
    @SerializedName("NoteInBook")
    public String noteInBook;
    @SerializedName("NoteInReal")
    public String noteInReal;
    /**
     * Together with employeeName this backs employeeProperty; a non-null value also makes
     * getOwnerType answer EMPLOYEE regardless of the organization unit.
     */
    @SerializedName("EmployeeID")
    public Integer employeeId;
    /**
     * With organizationUnitName this backs organizationUnitProperty; getOwnerType looks at it only
     * when employeeId is null.
     */
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;
    @SerializedName("ManagementUnitID")
    public Integer managementUnitId;
    @SerializedName("RepresentativeID")
    public Integer representativeId;
    @SerializedName("OwnerID")
    public Integer ownerId;
    @SerializedName("IdentityID")
    public Integer identityId;
    @SerializedName("Total")
    public Integer total;
    @SerializedName("TotalCount")
    public Integer totalCount;
    @SerializedName("Period")
    public Integer period;
    @SerializedName("StockType")
    public Integer stockType;
    /**
     * Not translated by getStatus, which reads statusId instead.
     */
    @SerializedName("Status")
    public Integer status;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("ActualQuantity")
    public Integer actualQuantity;
    @SerializedName("AuditQuantity")
    public Integer auditQuantity;
    @SerializedName("QuantityActual")
    public Integer quantityActual;
    @SerializedName("QuantityExpected")
    public Integer quantityExpected;
    @SerializedName("QuantityAudit")
    public Integer quantityAudit;
    @SerializedName("QuantityBroken")
    public Integer quantityBroken;
    @SerializedName("QuantityNotUse")
    public Integer quantityNotUse;
    @SerializedName("StockQuantity")
    public Integer stockQuantity;
    @SerializedName("WarehouseCode")
    public String warehouseCode;
    @SerializedName("QuantitySold")
    public Integer quantitySold;
    @SerializedName("QuantityUse")
    public Integer quantityUse;
    @SerializedName("QuantityReal")
    public Integer quantityReal;
    @SerializedName("QuantityInBook")
    public Integer quantityInBook;
    @SerializedName("QuantityInReal")
    public Integer quantityInReal;
    /**
     * normalCount, notUseCount, repairCount and soldCount feed the initial value of
     * conditionProperty.
     */
    @SerializedName("NormalCount")
    public Integer normalCount;
    /**
     * The *Actual counts feed getActualCondition.
     */
    @SerializedName("NormalActual")
    public Integer normalActual;
    /**
     * The *Expected counts feed getExpectedCondition.
     */
    @SerializedName("NormalExpected")
    public Integer normalExpected;
    @SerializedName("NotUseCount")
    public Integer notUseCount;
    @SerializedName("NotUseActual")
    public Integer notUseActual;
    @SerializedName("NotUseExpected")
    public Integer notUseExpected;
    @SerializedName("RepairCount")
    public Integer repairCount;
    @SerializedName("RepairActual")
    public Integer repairActual;
    /**
     * Declared between repairActual and repairExpected; copy$default follows this declaration
     * order, so this field takes bit 0x10 of mask2.
     */
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("RepairExpected")
    public Integer repairExpected;
    @SerializedName("SoldCount")
    public Integer soldCount;
    @SerializedName("SoldActual")
    public Integer soldActual;
    @SerializedName("SoldExpected")
    public Integer soldExpected;
    @SerializedName("MaxQuantity")
    public Integer maxQuantity;
    @SerializedName("NormalFlag")
    public Integer normalFlag;
    @SerializedName("DamagedFlag")
    public Integer damagedFlag;
    @SerializedName("LostFlag")
    public Integer lostFlag;
    @SerializedName("LiquidatedFlag")
    public Integer liquidatedFlag;
    @SerializedName("ConditionInBook")
    public Integer conditionInBook;
    @SerializedName("ConditionInReal")
    public Integer conditionInReal;
    /**
     * Translated by getStatusInBook through statusOf, like statusInReal by getStatusInReal.
     */
    @SerializedName("StatusInBook")
    public Integer statusInBook;
    @SerializedName("StatusInReal")
    public Integer statusInReal;
    @SerializedName("UsageInBook")
    public Integer usageInBook;
    /**
     * getUsageStatus reads this field; usageInBook has no getter in this class.
     */
    @SerializedName("UsageInReal")
    public Integer usageInReal;
    @SerializedName("OwnerInBook")
    public Integer ownerInBook;
    @SerializedName("OwnerInReal")
    public Integer ownerInReal;
    @SerializedName("DepartmentInBook")
    public Integer departmentInBook;
    @SerializedName("DepartmentInReal")
    public Integer departmentInReal;
    @SerializedName("ManagerInBook")
    public Integer managerInBook;
    @SerializedName("ManagerInReal")
    public Integer managerInReal;
    @SerializedName("LocationInBook")
    public Integer locationInBook;
    @SerializedName("LocationInReal")
    public Integer locationInReal;
    @SerializedName("BookValue")
    public Double bookValue;
    @SerializedName("AuditValue")
    public Double auditValue;
    /**
     * These Boolean fields share their names with the is*() methods below; field and method are
     * separate members, and each method just returns its field, null included.
     */
    @SerializedName("IsRepairing")
    public Boolean isRepairing;
    @SerializedName("IsExternal")
    public Boolean isExternal;
    @SerializedName("IsQuantityManaged")
    public Boolean isQuantityManaged;
    @SerializedName("IsValid")
    public Boolean isValid;
    @SerializedName("IsEditable")
    public Boolean isEditable;
    @SerializedName("IsChecked")
    public Boolean isChecked;
    @SerializedName("IsChanged")
    public Boolean isChanged;

    /** Condition chosen on the audit screens; starts as the one whose count is set (see getCondition). */
    public final transient LazyDelegate<AssetCondition> conditionProperty =
            new LazyDelegate<>(null, () -> conditionOf(normalCount, notUseCount, repairCount, soldCount));

    /** The holding employee as an EmployeeResponse built from employeeId and employeeName; a write copies them back. */
    public final transient LazyDelegate<EmployeeResponse> employeeProperty = new LazyDelegate<>(
            employee -> {
                // A null employee clears both employeeId and employeeName, so getOwnerType then
                // falls back to DEPARTMENT or null depending on organizationUnitId.
                this.employeeId = employee != null ? employee.employeeId : null;
                this.employeeName = employee != null ? employee.fullName : null;
                // The setter lambda must return Unit.INSTANCE because LazyDelegate takes a Kotlin
                // function returning Unit.
                return Unit.INSTANCE;
            },
            // -1089 and 3 keep only value 6 (employeeID) and value 10 (fullName).
            () -> new EmployeeResponse(null, null, null, null, null, null, this.employeeId, null, null, null, this.employeeName,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, -1089, 3));

    /** The holding organization unit built from organizationUnitId and organizationUnitName; a write copies them back. */
    public final transient LazyDelegate<OrganizationUnitResponse> organizationUnitProperty = new LazyDelegate<>(
            unit -> {
                // A null unit clears both fields; if employeeId is also null, getOwnerType then
                // returns null.
                this.organizationUnitId = unit != null ? unit.organizationUnitId : null;
                this.organizationUnitName = unit != null ? unit.organizationUnitName : null;
                return Unit.INSTANCE;
            },
            // 536870899 keeps only organizationUnitId (0x4) and organizationUnitName (0x8).
            () -> new OrganizationUnitResponse(null, null, this.organizationUnitId, this.organizationUnitName, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 536870899));

    /**
     * Gson creates instances through this no-argument constructor, so the delegate field
     * initializers above run and the delegates exist after parsing; the suppliers read the fields
     * only when invoked, after Gson has filled them.
     */
    public Asset() {
        // Asset sets none of the inherited ChoiceItem state afterwards, and copy$default does not
        // transfer it either.
        super(null, null, null, null, null, null, false, 127);
    }

    /**
     * The AssetStatus whose code equals the given code, or null.
     */
    private static AssetStatus statusOf(Integer code) {
        // A null code short-circuits to null without scanning the enum.
        if (code != null) {
            // Scans values() in declaration order and returns the first constant whose code
            // matches; a code with no matching constant also yields null.
            for (AssetStatus assetStatus : AssetStatus.values()) {
                if (assetStatus.code == code) {
                    return assetStatus;
                }
            }
        }
        // Reached both for a null code and for an unknown one, so callers cannot tell the two
        // apart.
        return null;
    }

    /**
     * For a single asset exactly one of the four counts is above 0; that one gives the condition.
     * All null or 0 gives null.
     */
    private static AssetCondition conditionOf(Integer normal, Integer notUse, Integer repair, Integer sold) {
        // Order decides ties: with normal=0, notUse=null, repair=2, sold=1 the first two checks
        // fail, repair passes and REPAIR is returned although sold is also positive.
        if (normal != null && normal > 0) {
            return AssetCondition.NORMAL;
        }
        // A null count is treated like 0 and skipped; negative counts are skipped too, since only
        // values above 0 count.
        if (notUse != null && notUse > 0) {
            return AssetCondition.NOT_USE;
        }
        if (repair != null && repair > 0) {
            return AssetCondition.REPAIR;
        }
        if (sold != null && sold > 0) {
            return AssetCondition.SOLD;
        }
        // Reached when every count is null, 0 or negative.
        return null;
    }

    /**
     * Recomputed on each call from statusId, so it follows any later assignment to that field.
     */
    public final AssetStatus getStatus() {
        return statusOf(this.statusId);
    }

    /**
     * Index 1 is the condition reference; the value comes from conditionProperty, not directly
     * from the counts, so after setCondition it no longer tracks normalCount and the others.
     */
    public final AssetCondition getCondition() {
        return this.conditionProperty.getValue(propertyRefs[1]);
    }

    /**
     * Writes only the delegate; none of the count fields change, and conditionProperty has no
     * write-back lambda.
     */
    public final void setCondition(AssetCondition condition) {
        this.conditionProperty.setValue(propertyRefs[1], condition);
    }

    /**
     * EMPLOYEE while an employee holds the asset, DEPARTMENT while only an organization unit does,
     * otherwise null.
     */
    public final OwnerType getOwnerType() {
        // An employee takes precedence: with employeeId=5 and organizationUnitId=9 the result is
        // EMPLOYEE.
        if (this.employeeId != null) {
            return OwnerType.EMPLOYEE;
        }
        // Only organizationUnitId is checked here; organizationUnitName alone does not make the
        // owner a department.
        return this.organizationUnitId != null ? OwnerType.DEPARTMENT : null;
    }

    /** Condition found by the audit (the *Actual counts). */
    public final AssetCondition getActualCondition() {
        // Unlike getCondition this always recomputes, so changes to the *Actual counts show up on
        // the next call.
        return conditionOf(this.normalActual, this.notUseActual, this.repairActual, this.soldActual);
    }

    /** Condition on the books (the *Expected counts). */
    public final AssetCondition getExpectedCondition() {
        // Recomputed from the *Expected counts on every call, with the same first-positive order
        // as getActualCondition.
        return conditionOf(this.normalExpected, this.notUseExpected, this.repairExpected, this.soldExpected);
    }

    /**
     * Both book and real statuses use the same AssetStatus table as getStatus.
     */
    public final AssetStatus getStatusInBook() {
        return statusOf(this.statusInBook);
    }

    public final AssetStatus getStatusInReal() {
        return statusOf(this.statusInReal);
    }

    /**
     * Reads usageInReal; a null or unknown code gives null.
     */
    public final AssetStatus getUsageStatus() {
        return statusOf(this.usageInReal);
    }

    public final EmployeeResponse getEmployee() {
        // Index 8 is the employee reference; the wrapper is built from employeeId and employeeName
        // by the delegate's supplier.
        return this.employeeProperty.getValue(propertyRefs[8]);
    }

    public final void setEmployee(EmployeeResponse employee) {
        // Goes through the delegate's write lambda, which copies the employee's id and full name
        // into the plain fields.
        this.employeeProperty.setValue(propertyRefs[8], employee);
    }

    public final OrganizationUnitResponse getOrganizationUnit() {
        // Index 10 is the organization unit reference.
        return this.organizationUnitProperty.getValue(propertyRefs[10]);
    }

    /**
     * customField parsed as a JSON object; null when it is null, empty or does not parse.
     */
    public final Map<String, Object> getCustomFields() {
        String json = this.customField;
        // Both null and "" return null before any parser is built.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // A new lenient Gson is built on every call, so each call parses afresh and returns a
            // new map.
            GsonBuilder gson = new GsonBuilder();
            gson.setLenient();
            // With a Map<String, Object> target, Gson's default number handling turns JSON numbers
            // into Double, so {"Size":3} gives Size=3.0.
            return gson.create().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            // Any parse or type failure is swallowed and reported as null, the same result as an
            // absent field.
            return null;
        }
    }

    /**
     * Returns the boxed field unchanged; callers must null-check before unboxing, since a key
     * missing from the JSON leaves it null.
     */
    public final Boolean isRepairing() {
        return this.isRepairing;
    }

    public final Boolean isExternal() {
        return this.isExternal;
    }

    public final Boolean isQuantityManaged() {
        return this.isQuantityManaged;
    }

    public final Boolean isValid() {
        return this.isValid;
    }

    public final Boolean isEditable() {
        return this.isEditable;
    }

    public final Boolean isChecked() {
        return this.isChecked;
    }

    public final Boolean isChanged() {
        return this.isChanged;
    }

    /**
     * Shape of the decompiled data-class copy: a new Asset taking value n, or the field of asset when
     * bit n of the masks (mask0 for values 0-31, mask1 for 32-63, ...) is set. Values that no field of
     * this class keeps (valueN) are ignored. The delegates of the copy start fresh.
     */
    public static Asset copy$default(Asset asset,
            String assetId, String assetKey, String assetCode, String assetName, String code, String name,
            String assetType, String description, String specification, String note, String id,
            String purchaseDate, Integer statusId, String supplier, String contractCode,
            String warrantyPeriod, String warrantyExpiredDate, String serialNumber, String unitName,
            String category, String location, String departmentName, String employeeName, String fullName,
            String ownerFullName, String ownerShortName, String shortName, String objectUsageName,
            String organizationUnitName, String managementUnitName, String customField, String noteInBook,
            String noteInReal, Integer employeeId, Integer organizationUnitId, Integer managementUnitId,
            Integer representativeId, Integer ownerId, Integer identityId, Integer total, Integer totalCount,
            Integer period, Integer stockType, Integer status, Integer locationId, String locationName,
            Integer actualQuantity, Integer auditQuantity, Integer quantityActual, Integer quantityExpected,
            Integer quantityAudit, Integer quantityBroken, Integer quantityNotUse, Integer stockQuantity,
            String warehouseCode, Integer quantitySold, Integer quantityUse, Integer quantityReal,
            Integer quantityInBook, Integer quantityInReal, Integer normalCount, Integer normalActual,
            Integer normalExpected, Integer notUseCount, Integer notUseActual, Integer notUseExpected,
            Integer repairCount, Integer repairActual, Integer quantity, Integer repairExpected,
            Integer soldCount, Integer soldActual, Integer soldExpected, Integer maxQuantity,
            Integer normalFlag, Integer damagedFlag, Integer lostFlag, Integer liquidatedFlag,
            Integer conditionInBook, Integer conditionInReal, Integer statusInBook, Integer statusInReal,
            Integer usageInBook, Integer usageInReal, Integer ownerInBook, Integer ownerInReal,
            Integer departmentInBook, Integer departmentInReal, Integer managerInBook, Integer managerInReal,
            Integer locationInBook, Integer locationInReal, Double bookValue, Double auditValue,
            Boolean isRepairing, Boolean isExternal, Boolean isQuantityManaged, Boolean isValid,
            Boolean isEditable, Boolean isChecked, Boolean isChanged, Object value101, Object value102,
            Object value103, Object value104, Object value105, Object value106, Object value107,
            Object value108, Object value109, Object value110, Object value111, Object value112,
            Object value113, Object value114, Object value115, Object value116, Object value117,
            Object value118, Object value119, Object value120, Object value121, Object value122,
            Object value123, Object value124, Object value125, int mask0, int mask1, int mask2, int mask3
    ) {
        // Packing the four int masks into an array lets every field test index its group by
        // position: values 0-31 use masks[0], 32-63 masks[1], 64-95 masks[2] and 96-100 masks[3].
        int[] masks = {mask0, mask1, mask2, mask3};
        // The copy starts from the no-argument constructor, so only the fields assigned below
        // carry over; inherited ChoiceItem state and any condition set on the source are not
        // copied.
        Asset copy = new Asset();
        // A set bit keeps the source's value and a clear bit takes the argument: with
        // mask0=0xFFFFFFF7 and mask1, mask2 all -1 and mask3=0x1F, only assetName (bit 0x8) comes
        // from the argument.
        copy.assetId = (masks[0] & 0x1) != 0 ? asset.assetId : assetId;
        copy.assetKey = (masks[0] & 0x2) != 0 ? asset.assetKey : assetKey;
        copy.assetCode = (masks[0] & 0x4) != 0 ? asset.assetCode : assetCode;
        copy.assetName = (masks[0] & 0x8) != 0 ? asset.assetName : assetName;
        copy.code = (masks[0] & 0x10) != 0 ? asset.code : code;
        copy.name = (masks[0] & 0x20) != 0 ? asset.name : name;
        copy.assetType = (masks[0] & 0x40) != 0 ? asset.assetType : assetType;
        copy.description = (masks[0] & 0x80) != 0 ? asset.description : description;
        copy.specification = (masks[0] & 0x100) != 0 ? asset.specification : specification;
        copy.note = (masks[0] & 0x200) != 0 ? asset.note : note;
        copy.id = (masks[0] & 0x400) != 0 ? asset.id : id;
        copy.purchaseDate = (masks[0] & 0x800) != 0 ? asset.purchaseDate : purchaseDate;
        // statusId takes bit 0x1000 (value 12), so a copy that changes only the status passes a
        // mask0 with that bit cleared.
        copy.statusId = (masks[0] & 0x1000) != 0 ? asset.statusId : statusId;
        copy.supplier = (masks[0] & 0x2000) != 0 ? asset.supplier : supplier;
        copy.contractCode = (masks[0] & 0x4000) != 0 ? asset.contractCode : contractCode;
        copy.warrantyPeriod = (masks[0] & 0x8000) != 0 ? asset.warrantyPeriod : warrantyPeriod;
        copy.warrantyExpiredDate = (masks[0] & 0x10000) != 0 ? asset.warrantyExpiredDate : warrantyExpiredDate;
        copy.serialNumber = (masks[0] & 0x20000) != 0 ? asset.serialNumber : serialNumber;
        copy.unitName = (masks[0] & 0x40000) != 0 ? asset.unitName : unitName;
        copy.category = (masks[0] & 0x80000) != 0 ? asset.category : category;
        copy.location = (masks[0] & 0x100000) != 0 ? asset.location : location;
        copy.departmentName = (masks[0] & 0x200000) != 0 ? asset.departmentName : departmentName;
        copy.employeeName = (masks[0] & 0x400000) != 0 ? asset.employeeName : employeeName;
        copy.fullName = (masks[0] & 0x800000) != 0 ? asset.fullName : fullName;
        copy.ownerFullName = (masks[0] & 0x1000000) != 0 ? asset.ownerFullName : ownerFullName;
        copy.ownerShortName = (masks[0] & 0x2000000) != 0 ? asset.ownerShortName : ownerShortName;
        copy.shortName = (masks[0] & 0x4000000) != 0 ? asset.shortName : shortName;
        copy.objectUsageName = (masks[0] & 0x8000000) != 0 ? asset.objectUsageName : objectUsageName;
        copy.organizationUnitName = (masks[0] & 0x10000000) != 0 ? asset.organizationUnitName : organizationUnitName;
        copy.managementUnitName = (masks[0] & 0x20000000) != 0 ? asset.managementUnitName : managementUnitName;
        copy.customField = (masks[0] & 0x40000000) != 0 ? asset.customField : customField;
        // 0x80000000 is the int sign bit, so the test still works when mask0 is negative, as it is
        // when every bit is set.
        copy.noteInBook = (masks[0] & 0x80000000) != 0 ? asset.noteInBook : noteInBook;
        // mask1 begins at value 32; adding or removing a field earlier in the declaration order
        // would shift every later bit and break every caller's masks.
        copy.noteInReal = (masks[1] & 0x1) != 0 ? asset.noteInReal : noteInReal;
        // employeeId and organizationUnitId are copied as plain fields; the copy's fresh delegates
        // will build their wrappers from these values.
        copy.employeeId = (masks[1] & 0x2) != 0 ? asset.employeeId : employeeId;
        copy.organizationUnitId = (masks[1] & 0x4) != 0 ? asset.organizationUnitId : organizationUnitId;
        copy.managementUnitId = (masks[1] & 0x8) != 0 ? asset.managementUnitId : managementUnitId;
        copy.representativeId = (masks[1] & 0x10) != 0 ? asset.representativeId : representativeId;
        copy.ownerId = (masks[1] & 0x20) != 0 ? asset.ownerId : ownerId;
        copy.identityId = (masks[1] & 0x40) != 0 ? asset.identityId : identityId;
        copy.total = (masks[1] & 0x80) != 0 ? asset.total : total;
        copy.totalCount = (masks[1] & 0x100) != 0 ? asset.totalCount : totalCount;
        copy.period = (masks[1] & 0x200) != 0 ? asset.period : period;
        copy.stockType = (masks[1] & 0x400) != 0 ? asset.stockType : stockType;
        copy.status = (masks[1] & 0x800) != 0 ? asset.status : status;
        copy.locationId = (masks[1] & 0x1000) != 0 ? asset.locationId : locationId;
        copy.locationName = (masks[1] & 0x2000) != 0 ? asset.locationName : locationName;
        copy.actualQuantity = (masks[1] & 0x4000) != 0 ? asset.actualQuantity : actualQuantity;
        copy.auditQuantity = (masks[1] & 0x8000) != 0 ? asset.auditQuantity : auditQuantity;
        copy.quantityActual = (masks[1] & 0x10000) != 0 ? asset.quantityActual : quantityActual;
        copy.quantityExpected = (masks[1] & 0x20000) != 0 ? asset.quantityExpected : quantityExpected;
        copy.quantityAudit = (masks[1] & 0x40000) != 0 ? asset.quantityAudit : quantityAudit;
        copy.quantityBroken = (masks[1] & 0x80000) != 0 ? asset.quantityBroken : quantityBroken;
        copy.quantityNotUse = (masks[1] & 0x100000) != 0 ? asset.quantityNotUse : quantityNotUse;
        copy.stockQuantity = (masks[1] & 0x200000) != 0 ? asset.stockQuantity : stockQuantity;
        copy.warehouseCode = (masks[1] & 0x400000) != 0 ? asset.warehouseCode : warehouseCode;
        copy.quantitySold = (masks[1] & 0x800000) != 0 ? asset.quantitySold : quantitySold;
        copy.quantityUse = (masks[1] & 0x1000000) != 0 ? asset.quantityUse : quantityUse;
        copy.quantityReal = (masks[1] & 0x2000000) != 0 ? asset.quantityReal : quantityReal;
        copy.quantityInBook = (masks[1] & 0x4000000) != 0 ? asset.quantityInBook : quantityInBook;
        copy.quantityInReal = (masks[1] & 0x8000000) != 0 ? asset.quantityInReal : quantityInReal;
        // The four *Count fields set the starting condition of the copy's conditionProperty, so
        // changing them here changes what getCondition first reports on the copy.
        copy.normalCount = (masks[1] & 0x10000000) != 0 ? asset.normalCount : normalCount;
        copy.normalActual = (masks[1] & 0x20000000) != 0 ? asset.normalActual : normalActual;
        copy.normalExpected = (masks[1] & 0x40000000) != 0 ? asset.normalExpected : normalExpected;
        copy.notUseCount = (masks[1] & 0x80000000) != 0 ? asset.notUseCount : notUseCount;
        // mask2 begins at value 64 with notUseActual.
        copy.notUseActual = (masks[2] & 0x1) != 0 ? asset.notUseActual : notUseActual;
        copy.notUseExpected = (masks[2] & 0x2) != 0 ? asset.notUseExpected : notUseExpected;
        copy.repairCount = (masks[2] & 0x4) != 0 ? asset.repairCount : repairCount;
        copy.repairActual = (masks[2] & 0x8) != 0 ? asset.repairActual : repairActual;
        copy.quantity = (masks[2] & 0x10) != 0 ? asset.quantity : quantity;
        copy.repairExpected = (masks[2] & 0x20) != 0 ? asset.repairExpected : repairExpected;
        copy.soldCount = (masks[2] & 0x40) != 0 ? asset.soldCount : soldCount;
        copy.soldActual = (masks[2] & 0x80) != 0 ? asset.soldActual : soldActual;
        copy.soldExpected = (masks[2] & 0x100) != 0 ? asset.soldExpected : soldExpected;
        copy.maxQuantity = (masks[2] & 0x200) != 0 ? asset.maxQuantity : maxQuantity;
        copy.normalFlag = (masks[2] & 0x400) != 0 ? asset.normalFlag : normalFlag;
        copy.damagedFlag = (masks[2] & 0x800) != 0 ? asset.damagedFlag : damagedFlag;
        copy.lostFlag = (masks[2] & 0x1000) != 0 ? asset.lostFlag : lostFlag;
        copy.liquidatedFlag = (masks[2] & 0x2000) != 0 ? asset.liquidatedFlag : liquidatedFlag;
        copy.conditionInBook = (masks[2] & 0x4000) != 0 ? asset.conditionInBook : conditionInBook;
        copy.conditionInReal = (masks[2] & 0x8000) != 0 ? asset.conditionInReal : conditionInReal;
        copy.statusInBook = (masks[2] & 0x10000) != 0 ? asset.statusInBook : statusInBook;
        copy.statusInReal = (masks[2] & 0x20000) != 0 ? asset.statusInReal : statusInReal;
        copy.usageInBook = (masks[2] & 0x40000) != 0 ? asset.usageInBook : usageInBook;
        copy.usageInReal = (masks[2] & 0x80000) != 0 ? asset.usageInReal : usageInReal;
        copy.ownerInBook = (masks[2] & 0x100000) != 0 ? asset.ownerInBook : ownerInBook;
        copy.ownerInReal = (masks[2] & 0x200000) != 0 ? asset.ownerInReal : ownerInReal;
        copy.departmentInBook = (masks[2] & 0x400000) != 0 ? asset.departmentInBook : departmentInBook;
        copy.departmentInReal = (masks[2] & 0x800000) != 0 ? asset.departmentInReal : departmentInReal;
        copy.managerInBook = (masks[2] & 0x1000000) != 0 ? asset.managerInBook : managerInBook;
        copy.managerInReal = (masks[2] & 0x2000000) != 0 ? asset.managerInReal : managerInReal;
        copy.locationInBook = (masks[2] & 0x4000000) != 0 ? asset.locationInBook : locationInBook;
        copy.locationInReal = (masks[2] & 0x8000000) != 0 ? asset.locationInReal : locationInReal;
        copy.bookValue = (masks[2] & 0x10000000) != 0 ? asset.bookValue : bookValue;
        copy.auditValue = (masks[2] & 0x20000000) != 0 ? asset.auditValue : auditValue;
        copy.isRepairing = (masks[2] & 0x40000000) != 0 ? asset.isRepairing : isRepairing;
        // isExternal uses the sign bit of mask2, checked the same way as 0x80000000 in mask0.
        copy.isExternal = (masks[2] & 0x80000000) != 0 ? asset.isExternal : isExternal;
        // mask3 uses only its five low bits (0x1 to 0x10); higher bits and the value101 to
        // value125 arguments have no effect.
        copy.isQuantityManaged = (masks[3] & 0x1) != 0 ? asset.isQuantityManaged : isQuantityManaged;
        copy.isValid = (masks[3] & 0x2) != 0 ? asset.isValid : isValid;
        copy.isEditable = (masks[3] & 0x4) != 0 ? asset.isEditable : isEditable;
        copy.isChecked = (masks[3] & 0x8) != 0 ? asset.isChecked : isChecked;
        copy.isChanged = (masks[3] & 0x10) != 0 ? asset.isChanged : isChanged;
        // The source asset is only read, never modified.
        return copy;
    }

    public static Asset copy(Asset asset,
            String assetId, String assetKey, String assetCode, String assetName, String code, String name,
            String assetType, String description, String specification, String note, String id,
            String purchaseDate, Integer statusId, String supplier, String contractCode,
            String warrantyPeriod, String warrantyExpiredDate, String serialNumber, String unitName,
            String category, String location, String departmentName, String employeeName, String fullName,
            String ownerFullName, String ownerShortName, String shortName, String objectUsageName,
            String organizationUnitName, String managementUnitName, String customField, String noteInBook,
            String noteInReal, Integer employeeId, Integer organizationUnitId, Integer managementUnitId,
            Integer representativeId, Integer ownerId, Integer identityId, Integer total, Integer totalCount,
            Integer period, Integer stockType, Integer status, Integer locationId, String locationName,
            Integer actualQuantity, Integer auditQuantity, Integer quantityActual, Integer quantityExpected,
            Integer quantityAudit, Integer quantityBroken, Integer quantityNotUse, Integer stockQuantity,
            String warehouseCode, Integer quantitySold, Integer quantityUse, Integer quantityReal,
            Integer quantityInBook, Integer quantityInReal, Integer normalCount, Integer normalActual,
            Integer normalExpected, Integer notUseCount, Integer notUseActual, Integer notUseExpected,
            Integer repairCount, Integer repairActual, Integer quantity, Integer repairExpected,
            Integer soldCount, Integer soldActual, Integer soldExpected, Integer maxQuantity,
            Integer normalFlag, Integer damagedFlag, Integer lostFlag, Integer liquidatedFlag,
            Integer conditionInBook, Integer conditionInReal, Integer statusInBook, Integer statusInReal,
            Integer usageInBook, Integer usageInReal, Integer ownerInBook, Integer ownerInReal,
            Integer departmentInBook, Integer departmentInReal, Integer managerInBook, Integer managerInReal,
            Integer locationInBook, Integer locationInReal, Double bookValue, Double auditValue,
            Boolean isRepairing, Boolean isExternal, Boolean isQuantityManaged, Boolean isValid,
            Boolean isEditable, Boolean isChecked, Boolean isChanged, Object value101, Object value102,
            Object value103, Object value104, Object value105, Object value106, Object value107,
            Object value108, Object value109, Object value110, Object value111, Object value112,
            Object value113, Object value114, Object value115, Object value116, Object value117,
            Object value118, Object value119, Object value120, Object value121, Object value122,
            Object value123, Object value124, Object value125, int mask0, int mask1, int mask2, int mask3
    ) {
        // Forwards every argument unchanged, masks included, so callers must supply all four masks
        // themselves; passing 0 for all of them takes every value from the arguments and none from
        // the source.
        return copy$default(asset,
                assetId, assetKey, assetCode, assetName, code, name, assetType, description, specification,
                note, id, purchaseDate, statusId, supplier, contractCode, warrantyPeriod,
                warrantyExpiredDate, serialNumber, unitName, category, location, departmentName,
                employeeName, fullName, ownerFullName, ownerShortName, shortName, objectUsageName,
                organizationUnitName, managementUnitName, customField, noteInBook, noteInReal, employeeId,
                organizationUnitId, managementUnitId, representativeId, ownerId, identityId, total,
                totalCount, period, stockType, status, locationId, locationName, actualQuantity,
                auditQuantity, quantityActual, quantityExpected, quantityAudit, quantityBroken,
                quantityNotUse, stockQuantity, warehouseCode, quantitySold, quantityUse, quantityReal,
                quantityInBook, quantityInReal, normalCount, normalActual, normalExpected, notUseCount,
                notUseActual, notUseExpected, repairCount, repairActual, quantity, repairExpected, soldCount,
                soldActual, soldExpected, maxQuantity, normalFlag, damagedFlag, lostFlag, liquidatedFlag,
                conditionInBook, conditionInReal, statusInBook, statusInReal, usageInBook, usageInReal,
                ownerInBook, ownerInReal, departmentInBook, departmentInReal, managerInBook, managerInReal,
                locationInBook, locationInReal, bookValue, auditValue, isRepairing, isExternal,
                isQuantityManaged, isValid, isEditable, isChecked, isChanged, value101, value102, value103,
                value104, value105, value106, value107, value108, value109, value110, value111, value112,
                value113, value114, value115, value116, value117, value118, value119, value120, value121,
                value122, value123, value124, value125, mask0, mask1, mask2, mask3
        );
    }
}
