/*
 * Holds one allocation process whose fields are mapped to JSON names by Gson's @SerializedName,
 * plus transient working state that Gson leaves out: two asset lists and four lazy delegates for
 * location level, employee, department and representative. addAllocations fills allocationItems
 * with individual assets and adds at most one entry per call to selectedAllocationItems.
 * removeAllocation takes entries back out of both lists, so the two lists have to be changed
 * together. The delegate accessors look up their KProperty in propertyDelegates by a fixed index,
 * and the static initializer fills that array in the order locationLevel, employee, department,
 * representative. equals, hashCode and toString cover only the serialized fields.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.DetailsCopyFactory;
import unnamed.ItemEqualityCheck;
import unnamed.SuggestionBinder;

public final class AllocProcessResponse extends ChoiceItem {
    /**
     * Filled once by the static initializer: index 0 is locationLevel, 1 is employee, 2 is
     * department and 3 is representative. Each getter or setter below must pass the index of its
     * own property to its own delegate.
     */
    public static final KProperty[] propertyDelegates;

    /**
     * Transient, like the delegates and asset lists below, so Gson neither reads nor writes it;
     * nothing in this class reads it.
     */
    public transient Calendar calendar;
    @SerializedName("AllocationType")
    public Object allocationType;
    @SerializedName("Attachment")
    public List<?> attachment;
    @SerializedName("AttachmentChanges")
    public List<?> attachmentChanges;
    @SerializedName("ExpiredDate")
    public String expiredDate;
    @SerializedName("IsAddAllocationFromToDoList")
    public Boolean isAddAllocationFromToDoList;
    @SerializedName("Description")
    public String description;
    @SerializedName("Reason")
    public String reason;
    @SerializedName("EmployeeID")
    public Integer employeeId;
    @SerializedName("EmployeeCode")
    public Integer employeeCode;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("FromManagerID")
    public String fromManagerId;
    @SerializedName("FromManagerName")
    public String fromManagerName;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("OrganizationUnitID")
    public Object organizationUnitId;
    @SerializedName("ProcessDate")
    public String processDate;
    @SerializedName("ProcessID")
    public Integer processId;
    @SerializedName("ProcessNo")
    public String processNo;
    @SerializedName("ProcessType")
    public Integer processType;
    @SerializedName("RequestID")
    public Integer requestId;
    @SerializedName("RepresentativeID")
    public Integer representativeId;
    @SerializedName("RepresentativeName")
    public String representativeName;
    @SerializedName("UsageHistory")
    public ArrayList<UsageHistory> usageHistory;
    @SerializedName("UsedOrganizationUnitID")
    public Integer usedOrganizationUnitId;
    @SerializedName("UsedOrganizationUnitName")
    public String usedOrganizationUnitName;
    /**
     * Each delegate is built in the constructor from two function objects that are given this
     * instance. It is read or written only with a KProperty taken from propertyDelegates.
     */
    public final transient LazyDelegate locationLevel$delegate;
    public final transient LazyDelegate employee$delegate;
    public final transient LazyDelegate department$delegate;
    public final transient LazyDelegate representative$delegate;
    /**
     * Holds the individual assets added through addAllocations. It is final and created empty in
     * the constructor, so it is never null, and it takes no part in equals or hashCode.
     */
    public final transient ArrayList<Asset> allocationItems;
    /**
     * Holds one entry per successful addAllocations call: either the item itself, or the item with
     * its quantity set to the total of the accepted assets.
     */
    public final transient ArrayList<Asset> selectedAllocationItems;

    /**
     * Stores every field argument as given. mask only chooses the two defaults handled below, and
     * no other bit of it is read here. The delegates and both lists are created new for each
     * instance, so two objects never share them.
     */
    public AllocProcessResponse(
            Object allocationType, List<?> attachment, List<?> attachmentChanges,
            String expiredDate, Boolean isAddAllocationFromToDoList, String description,
            String reason, Integer employeeID, Integer employeeCode,
            String employeeName, String fromManagerID, String fromManagerName,
            Integer locationID, String locationName, Object organizationUnitID,
            String processDate, Integer processId, String processNo, Integer processType,
            Integer requestID, Integer representativeID, String representativeName,
            ArrayList<UsageHistory> usageHistory, Integer usedOrganizationUnitID,
            String usedOrganizationUnitName, int mask)
    {
        super(null, null, null, null, null, null, false, 127);
        // Every argument is kept. Bit 0x10 sets the to-do flag to FALSE and bit 0x10000 sets
        // processId to 0 instead.
        Boolean addFromToDoList = (mask & 0x10) != 0 ? Boolean.FALSE : isAddAllocationFromToDoList;
        // Example: processId 7 with mask 0 stays 7, and with mask 0x10000 it becomes 0 whatever
        // was passed.
        Integer initialProcessId = (mask & 0x10000) != 0 ? Integer.valueOf(0) : processId;
        this.allocationType = allocationType;
        this.attachment = attachment;
        this.attachmentChanges = attachmentChanges;
        this.expiredDate = expiredDate;
        this.isAddAllocationFromToDoList = addFromToDoList;
        this.description = description;
        this.reason = reason;
        this.employeeId = employeeID;
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
        this.fromManagerId = fromManagerID;
        this.fromManagerName = fromManagerName;
        this.locationId = locationID;
        this.locationName = locationName;
        this.organizationUnitId = organizationUnitID;
        this.processDate = processDate;
        this.processId = initialProcessId;
        this.processNo = processNo;
        this.processType = processType;
        this.requestId = requestID;
        this.representativeId = representativeID;
        this.representativeName = representativeName;
        this.usageHistory = usageHistory;
        this.usedOrganizationUnitId = usedOrganizationUnitID;
        this.usedOrganizationUnitName = usedOrganizationUnitName;
        // Location level delegate; AssetSelectionHandler and AssetSelectionProvider are both given
        // this instance.
        this.locationLevel$delegate = new LazyDelegate(new AssetSelectionHandler(this), new AssetSelectionProvider(this));
        // The 0 and 1 passed to SuggestionBinder and DetailsCopyFactory are all that separate the
        // employee delegate from the representative delegate.
        this.employee$delegate = new LazyDelegate(new SuggestionBinder(0, this), new DetailsCopyFactory(0, this));
        // The first argument of the department delegate is UsedOrganizationUnitUpdater, which
        // copies a unit's id and name into usedOrganizationUnitId and usedOrganizationUnitName.
        this.department$delegate = new LazyDelegate(new UsedOrganizationUnitUpdater(this), new DepartmentLookup(this));
        this.representative$delegate = new LazyDelegate(new SuggestionBinder(1, this), new DetailsCopyFactory(1, this));
        this.allocationItems = new ArrayList();
        this.selectedAllocationItems = new ArrayList();
    }
    
    /**
     * The mask 33554431 has both bit 0x10 and bit 0x10000 set. So an instance built this way
     * starts with isAddAllocationFromToDoList FALSE, processId 0 and every other serialized field
     * null.
     */
    public AllocProcessResponse() {
        this((Object) null, (List) null, (List) null, (String) null, (Boolean) null, (String) null, (String) null, (Integer) null, (Integer) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (Object) null, (String) null, (Integer) null, (String) null, (Integer) null, (Integer) null, (Integer) null, (String) null, (ArrayList) null, (Integer) null, (String) null, 33554431);
    }
    
    /**
     * Removes an asset from the two lists. With removeEntirely true, each list is filtered by an
     * ItemEqualityCheck, and the two checks differ only in their first argument. With
     * removeEntirely false, only allocationItems is filtered, and the selected entry with the same
     * assetId is then reduced or dropped.
     */
    public static void removeAllocation(AllocProcessResponse response, Asset item, boolean removeEntirely, int mask) {
        // Bit 2 of the mask stands for the default value of removeEntirely.
        if ((mask & 2) != 0) {
            removeEntirely = true;
        }
        // Partial removal: drop the matching entries, then adjust the selected entry for the same
        // assetId.
        if (!removeEntirely) {
            // The filter runs before the search below, so the search sees only the entries the
            // filter kept.
            CollectionsKt.removeAll((List) response.allocationItems, (Function1) (new ItemEqualityCheck(2, item)));
            Asset remaining = null;
            for (Asset current : response.allocationItems) {
                // Matching is by assetId with null-safe equality, so a null item or a null id
                // matches another null id. Only the first match is used.
                if (Intrinsics.areEqual(current != null ? current.assetId : null, item != null ? item.assetId : null)) {
                    remaining = current;
                    break;
                }
            }
            // Found with the same assetId rule. It may stay null, and both branches below accept
            // that.
            Asset selected = null;
            for (Asset current : response.selectedAllocationItems) {
                if (Intrinsics.areEqual(current != null ? current.assetId : null, item != null ? item.assetId : null)) {
                    selected = current;
                    break;
                }
            }
            // If no entry with this assetId remains, the selected entry is removed. When none was
            // found, remove(null) changes nothing.
            if (remaining == null) {
                response.selectedAllocationItems.remove(selected);
                return;
            }
            // Example: a selected quantity of 5 and an item quantity of 2 leave 3. A null item
            // quantity counts as 0, so it leaves 5 unchanged.
            if (selected != null) {
                int selectedQuantity = selected.quantity != null ? selected.quantity : 0;
                int removedQuantity = item != null && item.quantity != null ? item.quantity : 0;
                // This writes into the object held in selectedAllocationItems. When addAllocations
                // put the same instance into both lists, the entry in allocationItems changes as
                // well.
                selected.quantity = selectedQuantity - removedQuantity;
            }
            return;
        }
        
        // Full removal filters each list once and then returns without any search or quantity
        // change.
        CollectionsKt.removeAll((List) response.allocationItems, (Function1) (new ItemEqualityCheck(0, item)));
        CollectionsKt.removeAll((List) response.selectedAllocationItems, (Function1) (new ItemEqualityCheck(1, item)));
    }
    
    /**
     * Adds one asset or a batch. Example: toAdd with quantities 2, 0 and 3 loses the 0 entry.
     * allocationItems then gains the 2 and 3 entries, and item goes into selectedAllocationItems
     * with quantity 5.
     */
    public final void addAllocations(Asset item, ArrayList<Asset> toAdd) {
        if (toAdd == null || toAdd.isEmpty()) {
            // Without a batch, the same item reference goes into both lists, even when it is null.
            allocationItems.add(item);
            selectedAllocationItems.add(item);
            return;
        }
        // Entries with quantity 0 or null are removed from the caller's own list, so toAdd is
        // shorter after this call.
        CollectionsKt.removeAll(toAdd, ZeroCountPredicate.INSTANCE);
        if (toAdd == null || toAdd.isEmpty()) {
            // If every entry had quantity 0 or null, neither list changes and item is not added.
            return;
        }
        allocationItems.addAll(toAdd);
        ArrayList<Asset> selected = selectedAllocationItems;
        if (item != null) {
            int sum = 0;
            Iterator<Asset> it = toAdd.iterator();
            while (it.hasNext()) {
                Asset current = it.next();
                // Null entries and null quantities add 0.
                sum += (current != null && current.quantity != null) ? current.quantity : 0;
            }
            // The previous quantity of item is replaced, not added to.
            item.quantity = sum;
        } else {
            item = null;
        }
        // When item is null, a null entry is added to selectedAllocationItems.
        selected.add(item);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllocProcessResponse) {
                AllocProcessResponse other = (AllocProcessResponse) obj;
                if (Intrinsics.areEqual(this.allocationType, other.allocationType)
                        && Intrinsics.areEqual(this.attachment, other.attachment)
                        && Intrinsics.areEqual(this.attachmentChanges, other.attachmentChanges)
                        && Intrinsics.areEqual(this.expiredDate, other.expiredDate)
                        && Intrinsics.areEqual(this.isAddAllocationFromToDoList, other.isAddAllocationFromToDoList)
                        && Intrinsics.areEqual(this.description, other.description)
                        && Intrinsics.areEqual(this.reason, other.reason)
                        && Intrinsics.areEqual(this.employeeId, other.employeeId)
                        && Intrinsics.areEqual(this.employeeCode, other.employeeCode)
                        && Intrinsics.areEqual(this.employeeName, other.employeeName)
                        && Intrinsics.areEqual(this.fromManagerId, other.fromManagerId)
                        && Intrinsics.areEqual(this.fromManagerName, other.fromManagerName)
                        && Intrinsics.areEqual(this.locationId, other.locationId)
                        && Intrinsics.areEqual(this.locationName, other.locationName)
                        && Intrinsics.areEqual(this.organizationUnitId, other.organizationUnitId)
                        && Intrinsics.areEqual(this.processDate, other.processDate)
                        && Intrinsics.areEqual(this.processId, other.processId)
                        && Intrinsics.areEqual(this.processNo, other.processNo)
                        && Intrinsics.areEqual(this.processType, other.processType)
                        && Intrinsics.areEqual(this.requestId, other.requestId)
                        && Intrinsics.areEqual(this.representativeId, other.representativeId)
                        && Intrinsics.areEqual(this.representativeName, other.representativeName)
                        && Intrinsics.areEqual(this.usageHistory, other.usageHistory)
                        && Intrinsics.areEqual(this.usedOrganizationUnitId, other.usedOrganizationUnitId)
                        && Intrinsics.areEqual(this.usedOrganizationUnitName, other.usedOrganizationUnitName)) {
                    return true;
                }
            }
            
            return false;
        }
        return true;
    }
    
    /**
     * Folds the same 25 fields in the same order as equals, with a null counting as 0, so equal
     * objects give equal hashes. The fields are public and mutable, so the hash changes whenever
     * one of them is set, including by UsedOrganizationUnitUpdater.
     */
    @Override
    public int hashCode() {
        int result = allocationType != null ? allocationType.hashCode() : 0;
        result = result * 31 + (attachment != null ? attachment.hashCode() : 0);
        result = result * 31 + (attachmentChanges != null ? attachmentChanges.hashCode() : 0);
        result = result * 31 + (expiredDate != null ? expiredDate.hashCode() : 0);
        result = result * 31 + (isAddAllocationFromToDoList != null ? isAddAllocationFromToDoList.hashCode() : 0);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        result = result * 31 + (reason != null ? reason.hashCode() : 0);
        result = result * 31 + (employeeId != null ? employeeId.hashCode() : 0);
        result = result * 31 + (employeeCode != null ? employeeCode.hashCode() : 0);
        result = result * 31 + (employeeName != null ? employeeName.hashCode() : 0);
        result = result * 31 + (fromManagerId != null ? fromManagerId.hashCode() : 0);
        result = result * 31 + (fromManagerName != null ? fromManagerName.hashCode() : 0);
        result = result * 31 + (locationId != null ? locationId.hashCode() : 0);
        result = result * 31 + (locationName != null ? locationName.hashCode() : 0);
        result = result * 31 + (organizationUnitId != null ? organizationUnitId.hashCode() : 0);
        result = result * 31 + (processDate != null ? processDate.hashCode() : 0);
        result = result * 31 + (processId != null ? processId.hashCode() : 0);
        result = result * 31 + (processNo != null ? processNo.hashCode() : 0);
        result = result * 31 + (processType != null ? processType.hashCode() : 0);
        result = result * 31 + (requestId != null ? requestId.hashCode() : 0);
        result = result * 31 + (representativeId != null ? representativeId.hashCode() : 0);
        result = result * 31 + (representativeName != null ? representativeName.hashCode() : 0);
        result = result * 31 + (usageHistory != null ? usageHistory.hashCode() : 0);
        result = result * 31 + (usedOrganizationUnitId != null ? usedOrganizationUnitId.hashCode() : 0);
        result = result * 31 + (usedOrganizationUnitName != null ? usedOrganizationUnitName.hashCode() : 0);
        return result;
    }
    
    /**
     * Lists only the serialized fields, in declaration order. The ID labels are spelled as in the
     * constructor's parameter names, not as in the field names.
     */
    @Override
    public String toString() {
        StringBuilder var1 = new StringBuilder();
        var1.append("AllocProcessResponse(allocationType=");
        var1.append(this.allocationType);
        var1.append(", attachment=");
        var1.append(this.attachment);
        var1.append(", attachmentChanges=");
        var1.append(this.attachmentChanges);
        var1.append(", expiredDate=");
        var1.append(this.expiredDate);
        var1.append(", isAddAllocationFromToDoList=");
        var1.append(this.isAddAllocationFromToDoList);
        var1.append(", description=");
        var1.append(this.description);
        var1.append(", reason=");
        var1.append(this.reason);
        var1.append(", employeeID=");
        var1.append(this.employeeId);
        var1.append(", employeeCode=");
        var1.append(this.employeeCode);
        var1.append(", employeeName=");
        var1.append(this.employeeName);
        var1.append(", fromManagerID=");
        var1.append(this.fromManagerId);
        var1.append(", fromManagerName=");
        var1.append(this.fromManagerName);
        var1.append(", locationID=");
        var1.append(this.locationId);
        var1.append(", locationName=");
        var1.append(this.locationName);
        var1.append(", organizationUnitID=");
        var1.append(this.organizationUnitId);
        var1.append(", processDate=");
        var1.append(this.processDate);
        var1.append(", processID=");
        var1.append(this.processId);
        var1.append(", processNo=");
        var1.append(this.processNo);
        var1.append(", processType=");
        var1.append(this.processType);
        var1.append(", requestID=");
        var1.append(this.requestId);
        var1.append(", representativeID=");
        var1.append(this.representativeId);
        var1.append(", representativeName=");
        var1.append(this.representativeName);
        var1.append(", usageHistory=");
        var1.append(this.usageHistory);
        var1.append(", usedOrganizationUnitID=");
        var1.append(this.usedOrganizationUnitId);
        var1.append(", usedOrganizationUnitName=");
        var1.append(this.usedOrganizationUnitName);
        var1.append(")");
        return var1.toString();
    }

    /**
     * Reads through the location level delegate with the property at index 0; setLocationLevel
     * writes with that same index.
     */
    public final LocationLevelResponse getLocationLevel2() {
        return (LocationLevelResponse) this.locationLevel$delegate.getValue(propertyDelegates[0]);
    }

    /**
     * Index 3 is the representative property; setRepresentativeObj writes through the same
     * delegate with the same index.
     */
    public final EmployeeResponse getRepresentative2() {
        return (EmployeeResponse) this.representative$delegate.getValue(propertyDelegates[3]);
    }

    /**
     * Returns the same value as getLocationLevel2.
     */
    public final LocationLevelResponse getLocationLevel() {
        return getLocationLevel2();
    }

    public final void setLocationLevel(LocationLevelResponse locationLevel) {
        this.locationLevel$delegate.setValue(propertyDelegates[0], locationLevel);
    }

    public final EmployeeResponse getStaff2() {
        // Index 1 is the employee property.
        return (EmployeeResponse) this.employee$delegate.getValue(propertyDelegates[1]);
    }

    public final OrganizationUnitResponse getDepartment2() {
        // Index 2 is the department property.
        return (OrganizationUnitResponse) this.department$delegate.getValue(propertyDelegates[2]);
    }

    public final void setRepresentativeObj(EmployeeResponse representative) {
        this.representative$delegate.setValue(propertyDelegates[3], representative);
    }

    static {
        // Each KProperty is built from this class, a property name and a getter descriptor. The
        // array below keeps them in the order 0 to 3 that the accessors hard-code, so changing
        // that order would pair each delegate with another property.
        KProperty<?> locationLevel = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "locationLevel", "getLocationLevel()Lvn/com/cyretro/c/amisasset/data/responses/LocationLevelResponse;"));
        KProperty<?> employee = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "employee", "getEmployee()Lvn/com/cyretro/c/amisasset/data/responses/EmployeeResponse;"));
        KProperty<?> department = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "department", "getDepartment()Lvn/com/cyretro/c/amisasset/data/responses/OrganizationUnitResponse;"));
        KProperty<?> representative = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "representative", "getRepresentative()Lvn/com/cyretro/c/amisasset/data/responses/EmployeeResponse;"));
        propertyDelegates = (new KProperty[]{locationLevel, employee, department, representative});
    }

}
