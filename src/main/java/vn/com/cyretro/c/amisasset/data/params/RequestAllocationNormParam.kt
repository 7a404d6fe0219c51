/*
 * Gson request body; the JSON key requestId differs in case from the property requestID, and unset
 * fields stay null.
 */
package vn.com.cyretro.c.amisasset.data.params

import app.asset.base.BaseEntity
import com.google.gson.annotations.SerializedName

data class RequestAllocationNormParam(
    @SerializedName("requestId") var requestID: Int? = null,
    @SerializedName("employeeID") var employeeID: Int? = null,
    @SerializedName("allocationNormID") var allocationNormID: Int? = null
) : BaseEntity()
