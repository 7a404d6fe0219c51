package vn.com.cyretro.c.amisasset.data.params.misaids

import app.asset.base.BaseEntity
import s0.j.c.e0.b

/**
 * Both fields default to null, so an empty instance can be built and filled later.
 */
data class LoginParam(
    @b("UserName") var UserName: String? = null,
    @b("Password") var Password: String? = null
) : BaseEntity()
