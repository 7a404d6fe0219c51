/*
 * Holds one audit record as read from JSON, with each public field bound to a payload key by its
 * SerializedName annotation, and extends ChoiceItem so a record can be used wherever that type is
 * expected. equals, hashCode and toString all work over the same twenty-six data fields and ignore
 * the three transient delegate fields, so two records with equal payload values compare equal even
 * though their delegates are distinct objects. The constructor fills the data fields first and
 * then builds one LazyDelegate per derived property, each given this instance; the static
 * properties array lists the matching property references in the same order.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AuditDTOResponse extends ChoiceItem {
    @SerializedName("AssetCategoryName")
    public String assetCategoryName;
    @SerializedName("AuditID")
    public Integer auditId;
    @SerializedName("Description")
    public String description;
    @SerializedName("GroupType")
    public Integer groupType;
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("QuantityReal")
    public Integer quantityReal;
    @SerializedName("IsLeader")
    public Integer isLeader;
    @SerializedName("IsMember")
    public Integer isMember;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationCode")
    public String locationCode;
    @SerializedName("LocationName")
    public String locationName;
    /**
     * The JSON key here is not derived from the field name, so the field can be renamed but the
     * annotation value must stay as written to keep the binding.
     */
    @SerializedName("MISACodeID")
    public String systemCodeId;
    @SerializedName("NotShowAgain")
    public Integer notShowAgain;
    @SerializedName("OrganizationUnitCode")
    public String organizationUnitCode;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
    @SerializedName("Period")
    public Integer period;
    @SerializedName("PeriodText")
    public String periodText;
    @SerializedName("Progress")
    public Integer progress;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("StatusAudit")
    public Integer statusAudit;
    @SerializedName("ToDate")
    public String toDate;
    @SerializedName("Type")
    public Integer type;
    /**
     * Typed as Object, so whatever JSON value arrives is kept as it is; under Gson's default
     * handling a boolean lands here as Boolean and a number as Double. The separate isParent
     * accessor named in the static references below is declared with a Boolean result.
     */
    @SerializedName("IsParent")
    public Object isParent;
    @SerializedName("UserID")
    public Integer userId;
    @SerializedName("NotAudit")
    public Integer notAudit;
    @SerializedName("Year")
    public Integer year;
    /**
     * Transient, so Gson neither reads nor writes these three fields, and equals and hashCode
     * leave them out; being final, they are set once in the constructor.
     */
    public final transient LazyDelegate isParentCache;
    public final transient LazyDelegate toDateCalendarCache;
    public final transient LazyDelegate auditStatusEnumCache;
    /**
     * Filled once in the static initializer with three entries: index 0 for isParent, 1 for
     * toDateCalendar and 2 for auditStatusEnum, in the same order as the three cache fields above.
     */
    public static final KProperty[] properties;

    static {
        // References to the lazily computed isParent, toDateCalendar and auditStatusEnum properties.
        var delegatedProperties = new KProperty[3];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditDTOResponse.class), "isParent", "isParent()Ljava/lang/Boolean;");
        delegatedProperties[0] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditDTOResponse.class), "toDateCalendar", "getToDateCalendar()Ljava/util/Calendar;");
        delegatedProperties[1] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditDTOResponse.class), "auditStatusEnum", "getAuditStatusEnum()Lvn/com/cyretro/c/amisasset/data/enums/AuditStatusEnum;");
        delegatedProperties[2] = reference;
        properties = delegatedProperties;
    }

    /**
     * The mask 67108863 is 2^26 - 1, one bit per data parameter; 67108863 & 2 is 2 and 67108863 &
     * 0x100 is 256, so auditId and locationId are nulled again, which changes nothing because
     * their arguments are already null.
     */
    public AuditDTOResponse() {
        this((String)null, (Integer)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (Integer)null, (Object)null, (Integer)null, (Integer)null, (Integer)null, 67108863);
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference call returns true at once; otherwise the argument must be an
        // AuditDTOResponse and every data field must match under Intrinsics.areEqual, which treats
        // two nulls as equal and otherwise calls equals. The class is final, so the instanceof
        // test accepts only this exact type.
        if (this != other) {
            if (other instanceof AuditDTOResponse) {
                var it = (AuditDTOResponse)other;
                if (Intrinsics.areEqual(this.assetCategoryName, it.assetCategoryName) && Intrinsics.areEqual(this.auditId, it.auditId) && Intrinsics.areEqual(this.description, it.description) && Intrinsics.areEqual(this.groupType, it.groupType) && Intrinsics.areEqual(this.quantity, it.quantity) && Intrinsics.areEqual(this.quantityReal, it.quantityReal) && Intrinsics.areEqual(this.isLeader, it.isLeader) && Intrinsics.areEqual(this.isMember, it.isMember) && Intrinsics.areEqual(this.locationId, it.locationId) && Intrinsics.areEqual(this.locationCode, it.locationCode) && Intrinsics.areEqual(this.locationName, it.locationName) && Intrinsics.areEqual(this.systemCodeId, it.systemCodeId) && Intrinsics.areEqual(this.notShowAgain, it.notShowAgain) && Intrinsics.areEqual(this.organizationUnitCode, it.organizationUnitCode) && Intrinsics.areEqual(this.organizationUnitName, it.organizationUnitName) && Intrinsics.areEqual(this.period, it.period) && Intrinsics.areEqual(this.periodText, it.periodText) && Intrinsics.areEqual(this.progress, it.progress) && Intrinsics.areEqual(this.status, it.status) && Intrinsics.areEqual(this.statusAudit, it.statusAudit) && Intrinsics.areEqual(this.toDate, it.toDate) && Intrinsics.areEqual(this.type, it.type) && Intrinsics.areEqual(this.isParent, it.isParent) && Intrinsics.areEqual(this.userId, it.userId) && Intrinsics.areEqual(this.notAudit, it.notAudit) && Intrinsics.areEqual(this.year, it.year)) {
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
        // Folds the fields in declaration order as h * 31 + fieldHash, with 0 for a null field,
        // and lets int overflow wrap; because it reads the same fields as equals, equal records
        // always hash alike. The fields are public and mutable, so changing one after a record is
        // stored in a HashSet or used as a HashMap key leaves it filed under its old hash.
        return (((((((((((((((((((((((((this.assetCategoryName == null ? 0 : this.assetCategoryName.hashCode()) * 31 + (this.auditId == null ? 0 : this.auditId.hashCode())) * 31 + (this.description == null ? 0 : this.description.hashCode())) * 31 + (this.groupType == null ? 0 : this.groupType.hashCode())) * 31 + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31 + (this.quantityReal == null ? 0 : this.quantityReal.hashCode())) * 31 + (this.isLeader == null ? 0 : this.isLeader.hashCode())) * 31 + (this.isMember == null ? 0 : this.isMember.hashCode())) * 31 + (this.locationId == null ? 0 : this.locationId.hashCode())) * 31 + (this.locationCode == null ? 0 : this.locationCode.hashCode())) * 31 + (this.locationName == null ? 0 : this.locationName.hashCode())) * 31 + (this.systemCodeId == null ? 0 : this.systemCodeId.hashCode())) * 31 + (this.notShowAgain == null ? 0 : this.notShowAgain.hashCode())) * 31 + (this.organizationUnitCode == null ? 0 : this.organizationUnitCode.hashCode())) * 31 + (this.organizationUnitName == null ? 0 : this.organizationUnitName.hashCode())) * 31 + (this.period == null ? 0 : this.period.hashCode())) * 31 + (this.periodText == null ? 0 : this.periodText.hashCode())) * 31 + (this.progress == null ? 0 : this.progress.hashCode())) * 31 + (this.status == null ? 0 : this.status.hashCode())) * 31 + (this.statusAudit == null ? 0 : this.statusAudit.hashCode())) * 31 + (this.toDate == null ? 0 : this.toDate.hashCode())) * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31 + (this.isParent == null ? 0 : this.isParent.hashCode())) * 31 + (this.userId == null ? 0 : this.userId.hashCode())) * 31 + (this.notAudit == null ? 0 : this.notAudit.hashCode())) * 31 + (this.year == null ? 0 : this.year.hashCode());
    }

    @Override
    public String toString() {
        // Several labels differ from the field names (auditID, locationID, systemCodeID,
        // isParentInit, userID), so this text suits logging but is not a key list to parse back.
        return "AuditDTOResponse(assetCategoryName=" + this.assetCategoryName + ", auditID=" + this.auditId + ", description=" + this.description + ", groupType=" + this.groupType + ", quantity=" + this.quantity + ", quantityReal=" + this.quantityReal + ", isLeader=" + this.isLeader + ", isMember=" + this.isMember + ", locationID=" + this.locationId + ", locationCode=" + this.locationCode + ", locationName=" + this.locationName + ", systemCodeID=" + this.systemCodeId + ", notShowAgain=" + this.notShowAgain + ", organizationUnitCode=" + this.organizationUnitCode + ", organizationUnitName=" + this.organizationUnitName + ", period=" + this.period + ", periodText=" + this.periodText + ", progress=" + this.progress + ", status=" + this.status + ", statusAudit=" + this.statusAudit + ", toDate=" + this.toDate + ", type=" + this.type + ", isParentInit=" + this.isParent + ", userID=" + this.userId + ", notAudit=" + this.notAudit + ", year=" + this.year + ")";
    }

    /**
     * Of defaultsMask only bits 0x2 and 0x100 are read; every other bit has no effect.
     */
    public AuditDTOResponse(String assetCategoryName, Integer auditId, String description, Integer groupType, Integer quantity, Integer quantityReal, Integer isLeader, Integer isMember, Integer locationId, String locationCode, String locationName, String systemCodeId, Integer notShowAgain, String organizationUnitCode, String organizationUnitName, Integer period, String periodText, Integer progress, Integer status, Integer statusAudit, String toDate, Integer type, Object isParent, Integer userId, Integer notAudit, Integer year, int defaultsMask) {
        // The superclass gets the same fixed arguments for every instance, whatever is passed
        // here.
        super(null, null, null, null, null, null, false, 127);
        // Every field is taken from its argument; the audit and location ids also honour their default bits.
        this.assetCategoryName = assetCategoryName;
        this.auditId = (defaultsMask & 2) != 0 ? null : auditId;
        this.description = description;
        this.groupType = groupType;
        this.quantity = quantity;
        this.quantityReal = quantityReal;
        this.isLeader = isLeader;
        this.isMember = isMember;
        this.locationId = (defaultsMask & 0x100) != 0 ? null : locationId;
        this.locationCode = locationCode;
        this.locationName = locationName;
        this.systemCodeId = systemCodeId;
        this.notShowAgain = notShowAgain;
        this.organizationUnitCode = organizationUnitCode;
        this.organizationUnitName = organizationUnitName;
        this.period = period;
        this.periodText = periodText;
        this.progress = progress;
        this.status = status;
        this.statusAudit = statusAudit;
        this.toDate = toDate;
        this.type = type;
        this.isParent = isParent;
        this.userId = userId;
        this.notAudit = notAudit;
        this.year = year;
        // Built last, after every data field is set, and each delegate receives this instance;
        // because the fields are final, a record keeps the same three delegates for its whole
        // life.
        this.isParentCache = new LazyDelegate<>(null, new FlagChecker(this), 1);
        this.toDateCalendarCache = new LazyDelegate<>(null, new ReasonFormatter(this), 1);
        this.auditStatusEnumCache = new LazyDelegate<>(null, new AuditLevelLookup(this), 1);
    }
}
