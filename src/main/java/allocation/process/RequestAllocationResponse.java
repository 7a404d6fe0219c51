/*
 * Maps an allocation request JSON object onto public fields through Gson's @SerializedName keys,
 * and extends ChoiceItem. Besides the raw strings, it holds expiredDateCalendar, a LazyDelegate
 * built from two callbacks: ExpiredDateFormatter, which parses expiredDate with
 * FormatUtils.parseDate, and CalendarNormalizer, which passes a Calendar to
 * FormatUtils.formatShortDate. dateKeys carries the matching property reference. equals, hashCode
 * and toString all walk the same thirty-six serialized fields in one fixed order and leave the
 * delegate out, so a new field must be added to all three.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import app.cache.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RequestAllocationResponse extends ChoiceItem {
    /**
     * transient stops Gson and Java serialization from writing or reading the delegate. Gson
     * builds instances through the no-arg constructor, so this initializer also runs for
     * deserialized objects. ExpiredDateFormatter receives this before expiredDate is filled, and
     * it reads that field only when invoked, not when created here.
     */
    public final transient LazyDelegate expiredDateCalendar = new LazyDelegate<>(CalendarNormalizer.INSTANCE, new ExpiredDateFormatter(this));
    /**
     * Every field starts as an explicit null and keeps it when its JSON key is missing; Gson
     * overwrites only the keys present in the payload, including explicit JSON nulls.
     */
    @SerializedName("AllocationName")
    public String allocationName = null;
    /**
     * Declared as Object, so Gson stores whatever generic value arrives: a String, a Double for
     * any number, a map for an object or a list for an array. This applies to every Object field
     * in this class.
     */
    @SerializedName("AllocationNameList")
    public Object allocationNameList = null;
    /**
     * Boxed so that an absent key leaves null. Unboxing a null value throws a
     * NullPointerException, while equals compares these by value through Intrinsics.areEqual.
     */
    @SerializedName("AllocationStatus")
    public Integer allocationStatus = null;
    @SerializedName("AllocationType")
    public Integer allocationType = null;
    /**
     * The JSON key differs from the field name. Gson matches by the annotation string, so the
     * field can be renamed freely but the annotation must keep the key exactly; the same applies
     * to vendorCodeId.
     */
    @SerializedName("AmisID")
    public String portalId = null;
    @SerializedName("ApproveEmployeeAmisID")
    public Object approveEmployeePortalId = null;
    @SerializedName("ApproveEmployeeID")
    public Object approveEmployeeId = null;
    @SerializedName("ApproveName")
    public Object approveName = null;
    @SerializedName("Email")
    public String email = null;
    @SerializedName("EmployeeCode")
    public String employeeCode = null;
    @SerializedName("EmployeeID")
    public Integer employeeId = null;
    @SerializedName("EmployeeName")
    public String employeeName = null;
    @SerializedName("EmployeeOrganizationUnitID")
    public Integer employeeOrganizationUnitId = null;
    @SerializedName("EmployeeOrganizationUnitName")
    public String employeeOrganizationUnitName = null;
    /**
     * Kept as the raw JSON string. expiredDateCalendar is derived from it through
     * ExpiredDateFormatter, and equals compares this string, not the parsed date.
     */
    @SerializedName("ExpiredDate")
    public String expiredDate = null;
    /**
     * Boxed Boolean with three states: true, false, and null when the key is absent or the value
     * is null. Unboxing a null one throws.
     */
    @SerializedName("IsViewNorm")
    public Boolean isViewNorm = null;
    @SerializedName("JobPositionCode")
    public String jobPositionCode = null;
    @SerializedName("JobPositionID")
    public Integer jobPositionId = null;
    @SerializedName("JobPositionName")
    public String jobPositionName = null;
    @SerializedName("LocationName")
    public Object locationName = null;
    @SerializedName("MISACodeID")
    public String vendorCodeId = null;
    @SerializedName("Mobile")
    public String mobile = null;
    @SerializedName("OrganizationUnitCode")
    public String organizationUnitCode = null;
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId = null;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName = null;
    @SerializedName("OrganizationUnitParentName")
    public String organizationUnitParentName = null;
    @SerializedName("OwnerEmployeeID")
    public Object ownerEmployeeId = null;
    @SerializedName("Quantity")
    public Object quantity = null;
    @SerializedName("Reason")
    public Object reason = null;
    @SerializedName("RefuseReason")
    public Object refuseReason = null;
    @SerializedName("RequestAllocationDetail")
    public Object requestAllocationDetail = null;
    @SerializedName("RequestCode")
    public String requestCode = null;
    /**
     * Stored only as a raw string; unlike expiredDate, nothing in this class parses it.
     */
    @SerializedName("RequestDate")
    public String requestDate = null;
    @SerializedName("RequestID")
    public Integer requestId = null;
    @SerializedName("RequestType")
    public Integer requestType = null;
    @SerializedName("Status")
    public Integer status = null;

    /**
     * Holds one reflective reference to the expiredDateCalendar property, whose getter signature
     * declares a java.util.Calendar result. The name and signature are plain strings that the
     * compiler does not check, so renaming the delegate field leaves them stale. Being static, the
     * array is built once, when the class loads.
     */
    public static final KProperty[] dateKeys = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RequestAllocationResponse.class), "expiredDateCalendar", "getExpiredDateCalendar()Ljava/util/Calendar;"))};

    /**
     * Fixed defaults go to ChoiceItem. The field initializers run after this super call returns:
     * they set every serialized field to null and create the delegate.
     */
    public RequestAllocationResponse() {
        super(null, null, null, null, null, null, false, 127);
    }

    /**
     * A same-reference call returns true. Otherwise the other object must be a
     * RequestAllocationResponse with all thirty-six serialized fields equal under
     * Intrinsics.areEqual, where two nulls count as equal. The comparison begins with the
     * organization unit and employee fields rather than following declaration order.
     * expiredDateCalendar and ChoiceItem state are not compared, so two responses with equal
     * expiredDate strings are equal whatever their delegates hold.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestAllocationResponse) {
                RequestAllocationResponse response = (RequestAllocationResponse) other;
                return Intrinsics.areEqual(this.organizationUnitName, response.organizationUnitName) && Intrinsics.areEqual(this.organizationUnitCode, response.organizationUnitCode) && Intrinsics.areEqual(this.employeeName, response.employeeName) && Intrinsics.areEqual(this.employeeCode, response.employeeCode) && Intrinsics.areEqual(this.employeeId, response.employeeId) && Intrinsics.areEqual(this.employeeOrganizationUnitName, response.employeeOrganizationUnitName) && Intrinsics.areEqual(this.employeeOrganizationUnitId, response.employeeOrganizationUnitId) && Intrinsics.areEqual(this.allocationName, response.allocationName) && Intrinsics.areEqual(this.isViewNorm, response.isViewNorm) && Intrinsics.areEqual(this.allocationNameList, response.allocationNameList) && Intrinsics.areEqual(this.allocationStatus, response.allocationStatus) && Intrinsics.areEqual(this.allocationType, response.allocationType) && Intrinsics.areEqual(this.approveEmployeePortalId, response.approveEmployeePortalId) && Intrinsics.areEqual(this.approveEmployeeId, response.approveEmployeeId) && Intrinsics.areEqual(this.approveName, response.approveName) && Intrinsics.areEqual(this.expiredDate, response.expiredDate) && Intrinsics.areEqual(this.locationName, response.locationName) && Intrinsics.areEqual(this.vendorCodeId, response.vendorCodeId) && Intrinsics.areEqual(this.organizationUnitId, response.organizationUnitId) && Intrinsics.areEqual(this.organizationUnitParentName, response.organizationUnitParentName) && Intrinsics.areEqual(this.ownerEmployeeId, response.ownerEmployeeId) && Intrinsics.areEqual(this.quantity, response.quantity) && Intrinsics.areEqual(this.reason, response.reason) && Intrinsics.areEqual(this.refuseReason, response.refuseReason) && Intrinsics.areEqual(this.requestAllocationDetail, response.requestAllocationDetail) && Intrinsics.areEqual(this.requestId, response.requestId) && Intrinsics.areEqual(this.requestCode, response.requestCode) && Intrinsics.areEqual(this.requestDate, response.requestDate) && Intrinsics.areEqual(this.jobPositionId, response.jobPositionId) && Intrinsics.areEqual(this.jobPositionCode, response.jobPositionCode) && Intrinsics.areEqual(this.jobPositionName, response.jobPositionName) && Intrinsics.areEqual(this.mobile, response.mobile) && Intrinsics.areEqual(this.email, response.email) && Intrinsics.areEqual(this.requestType, response.requestType) && Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.portalId, response.portalId);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same thirty-six fields in the same order as equals, multiplying by 31 at each step
     * and adding 0 for null; overflow wraps. For example, with only portalId set to "A", every
     * earlier step stays 0 and the result is 0 × 31 + 65 = 65.
     */
    @Override
    public int hashCode() {
        int hashCode = this.organizationUnitName != null ? this.organizationUnitName.hashCode() : 0;
        hashCode = hashCode * 31 + (this.organizationUnitCode != null ? this.organizationUnitCode.hashCode() : 0);
        hashCode = hashCode * 31 + (this.employeeName != null ? this.employeeName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.employeeCode != null ? this.employeeCode.hashCode() : 0);
        hashCode = hashCode * 31 + (this.employeeId != null ? this.employeeId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.employeeOrganizationUnitName != null ? this.employeeOrganizationUnitName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.employeeOrganizationUnitId != null ? this.employeeOrganizationUnitId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.allocationName != null ? this.allocationName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.isViewNorm != null ? this.isViewNorm.hashCode() : 0);
        hashCode = hashCode * 31 + (this.allocationNameList != null ? this.allocationNameList.hashCode() : 0);
        hashCode = hashCode * 31 + (this.allocationStatus != null ? this.allocationStatus.hashCode() : 0);
        hashCode = hashCode * 31 + (this.allocationType != null ? this.allocationType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.approveEmployeePortalId != null ? this.approveEmployeePortalId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.approveEmployeeId != null ? this.approveEmployeeId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.approveName != null ? this.approveName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.expiredDate != null ? this.expiredDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.locationName != null ? this.locationName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.vendorCodeId != null ? this.vendorCodeId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.organizationUnitId != null ? this.organizationUnitId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.organizationUnitParentName != null ? this.organizationUnitParentName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.ownerEmployeeId != null ? this.ownerEmployeeId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.quantity != null ? this.quantity.hashCode() : 0);
        hashCode = hashCode * 31 + (this.reason != null ? this.reason.hashCode() : 0);
        hashCode = hashCode * 31 + (this.refuseReason != null ? this.refuseReason.hashCode() : 0);
        hashCode = hashCode * 31 + (this.requestAllocationDetail != null ? this.requestAllocationDetail.hashCode() : 0);
        hashCode = hashCode * 31 + (this.requestId != null ? this.requestId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.requestCode != null ? this.requestCode.hashCode() : 0);
        hashCode = hashCode * 31 + (this.requestDate != null ? this.requestDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.jobPositionId != null ? this.jobPositionId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.jobPositionCode != null ? this.jobPositionCode.hashCode() : 0);
        hashCode = hashCode * 31 + (this.jobPositionName != null ? this.jobPositionName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.mobile != null ? this.mobile.hashCode() : 0);
        hashCode = hashCode * 31 + (this.email != null ? this.email.hashCode() : 0);
        hashCode = hashCode * 31 + (this.requestType != null ? this.requestType.hashCode() : 0);
        hashCode = hashCode * 31 + (this.status != null ? this.status.hashCode() : 0);
        return hashCode * 31 + (this.portalId != null ? this.portalId.hashCode() : 0);
    }

    /**
     * Follows the equals order, and the labels write ID in capitals (employeeID, requestID,
     * vendorCodeID, portalID) although the fields end in Id. toString never touches
     * expiredDateCalendar, so printing an instance does not invoke ExpiredDateFormatter.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RequestAllocationResponse(organizationUnitName=");
        sb.append(this.organizationUnitName);
        sb.append(", organizationUnitCode=");
        sb.append(this.organizationUnitCode);
        sb.append(", employeeName=");
        sb.append(this.employeeName);
        sb.append(", employeeCode=");
        sb.append(this.employeeCode);
        sb.append(", employeeID=");
        sb.append(this.employeeId);
        sb.append(", employeeOrganizationUnitName=");
        sb.append(this.employeeOrganizationUnitName);
        sb.append(", employeeOrganizationUnitID=");
        sb.append(this.employeeOrganizationUnitId);
        sb.append(", allocationName=");
        sb.append(this.allocationName);
        sb.append(", isViewNorm=");
        sb.append(this.isViewNorm);
        sb.append(", allocationNameList=");
        sb.append(this.allocationNameList);
        sb.append(", allocationStatus=");
        sb.append(this.allocationStatus);
        sb.append(", allocationType=");
        sb.append(this.allocationType);
        sb.append(", approveEmployeePortalID=");
        sb.append(this.approveEmployeePortalId);
        sb.append(", approveEmployeeID=");
        sb.append(this.approveEmployeeId);
        sb.append(", approveName=");
        sb.append(this.approveName);
        sb.append(", expiredDate=");
        sb.append(this.expiredDate);
        sb.append(", locationName=");
        sb.append(this.locationName);
        sb.append(", vendorCodeID=");
        sb.append(this.vendorCodeId);
        sb.append(", organizationUnitID=");
        sb.append(this.organizationUnitId);
        sb.append(", organizationUnitParentName=");
        sb.append(this.organizationUnitParentName);
        sb.append(", ownerEmployeeID=");
        sb.append(this.ownerEmployeeId);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", refuseReason=");
        sb.append(this.refuseReason);
        sb.append(", requestAllocationDetail=");
        sb.append(this.requestAllocationDetail);
        sb.append(", requestID=");
        sb.append(this.requestId);
        sb.append(", requestCode=");
        sb.append(this.requestCode);
        sb.append(", requestDate=");
        sb.append(this.requestDate);
        sb.append(", jobPositionID=");
        sb.append(this.jobPositionId);
        sb.append(", jobPositionCode=");
        sb.append(this.jobPositionCode);
        sb.append(", jobPositionName=");
        sb.append(this.jobPositionName);
        sb.append(", mobile=");
        sb.append(this.mobile);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", requestType=");
        sb.append(this.requestType);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", portalID=");
        sb.append(this.portalId);
        sb.append(")");
        return sb.toString();
    }
}
