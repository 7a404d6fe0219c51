package allocation.process

import app.base.selection.ChoiceItem
import app.cache.LazyDelegate
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Gson-mapped employee row (allocation lists, employee pickers, the employee and representative of
 * an allocation process). Every field is public and nullable; a key missing from the JSON leaves
 * its field null. Header rows of the employee list are instances with only fullName and itemType 10.
 *
 * The constructor parameters keep the names the Kotlin callers pass by name (requestId, employeeID,
 * position, dateRelieve); the fields keep the names the Java callers read.
 */
class EmployeeResponse(
    requestId: Int? = null,
    accountID: String? = null,
    userID: String? = null,
    amisID: String? = null,
    amisUserID: String? = null,
    employeeCode: String? = null,
    employeeID: Int? = null,
    employeeName: String? = null,
    email: String? = null,
    phoneNumber: String? = null,
    fullName: String? = null,
    organizationUnitID: Int? = null,
    organizationUnitName: String? = null,
    position: String? = null,
    dateRelieve: String? = null
) : ChoiceItem(null, null, null, null, null, null, false, 127) {

    @field:SerializedName("RequestID")
    @JvmField
    var requestID: Int? = requestId

    @field:SerializedName("AccountID")
    @JvmField
    var accountID: String? = accountID

    @field:SerializedName("UserID")
    @JvmField
    var userID: String? = userID

    @field:SerializedName("AmisID")
    @JvmField
    var amisID: String? = amisID

    @field:SerializedName("AmisUserID")
    @JvmField
    var amisUserID: String? = amisUserID

    @field:SerializedName("EmployeeCode")
    @JvmField
    var employeeCode: String? = employeeCode

    @field:SerializedName("EmployeeID")
    @JvmField
    var employeeId: Int? = employeeID

    @field:SerializedName("EmployeeName")
    @JvmField
    var employeeName: String? = employeeName

    @field:SerializedName("Email")
    @JvmField
    var email: String? = email

    @field:SerializedName("PhoneNumber")
    @JvmField
    var phoneNumber: String? = phoneNumber

    @field:SerializedName("FullName")
    @JvmField
    var fullName: String? = fullName

    @field:SerializedName("OrganizationUnitID")
    @JvmField
    var organizationUnitID: Int? = organizationUnitID

    @field:SerializedName("OrganizationUnitName")
    @JvmField
    var organizationUnitName: String? = organizationUnitName

    @field:SerializedName("JobPositionName")
    @JvmField
    var jobPositionName: String? = position

    /** Raw date text; getExpiredDate() gives it parsed. */
    @field:SerializedName("ExpiredDate")
    @JvmField
    var expiredDate: String? = dateRelieve

    /**
     * Parses expiredDate on first read (StartDateGetter); a write formats the calendar back into
     * expiredDate (StartDateSetter). Transient, so Gson skips it.
     */
    @Suppress("UNCHECKED_CAST")
    @Transient
    @JvmField
    val expiredDateDelegate: LazyDelegate<Calendar?> =
        LazyDelegate(StartDateSetter(this) as Function1<Calendar?, Unit>, StartDateGetter(this) as () -> Calendar?)

    /**
     * Shape of the decompiled data-class constructor (34 values and two default masks) used from
     * Java: a set bit n of the masks leaves value n at its default (null). Slots 15 to 33 are kept
     * by no field of this class.
     */
    constructor(
        requestId: Int?, accountID: String?, userID: String?, amisID: String?, amisUserID: String?,
        employeeCode: String?, employeeID: Int?, employeeName: String?, email: String?, phoneNumber: String?,
        fullName: String?, organizationUnitID: Int?, organizationUnitName: String?, position: String?,
        dateRelieve: String?, s15: Any?, s16: Any?, s17: Any?, s18: Any?, s19: Any?, s20: Any?, s21: Any?,
        s22: Any?, s23: Any?, s24: Any?, s25: Any?, s26: Any?, s27: Any?, s28: Any?, s29: Any?, s30: Any?,
        s31: Any?, s32: Any?, s33: Any?, mask: Int, mask2: Int
    ) : this(
        if (mask and 0x1 != 0) null else requestId,
        if (mask and 0x2 != 0) null else accountID,
        if (mask and 0x4 != 0) null else userID,
        if (mask and 0x8 != 0) null else amisID,
        if (mask and 0x10 != 0) null else amisUserID,
        if (mask and 0x20 != 0) null else employeeCode,
        if (mask and 0x40 != 0) null else employeeID,
        if (mask and 0x80 != 0) null else employeeName,
        if (mask and 0x100 != 0) null else email,
        if (mask and 0x200 != 0) null else phoneNumber,
        if (mask and 0x400 != 0) null else fullName,
        if (mask and 0x800 != 0) null else organizationUnitID,
        if (mask and 0x1000 != 0) null else organizationUnitName,
        if (mask and 0x2000 != 0) null else position,
        if (mask and 0x4000 != 0) null else dateRelieve
    )

    fun getExpiredDate(): Calendar? = expiredDateDelegate.getValue(delegatedProperties[0])

    fun setExpiredDate(value: Calendar?) = expiredDateDelegate.setValue(delegatedProperties[0], value)

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            Reflection.property1(
                PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(EmployeeResponse::class.java),
                    "expiredDateCalendar",
                    "getExpiredDate()Ljava/util/Calendar;"
                )
            )
        )
    }
}
