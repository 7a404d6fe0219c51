package vn.com.cyretro.c.amisasset.data.params

import app.asset.base.BaseEntity
import s0.j.c.e0.b

/**
 * The key given for requestID is spelled "requestId", unlike the property name.
 */
data class RequestAllocationNormParam(
    @b("requestId") var requestID: Int? = null,
    @b("employeeID") var employeeID: Int? = null,
    @b("allocationNormID") var allocationNormID: Int? = null
) : BaseEntity()
