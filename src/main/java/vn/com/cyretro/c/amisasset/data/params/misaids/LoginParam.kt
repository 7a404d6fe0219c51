/*
 * Login request body for Gson; both keys match the property names exactly, and each field stays
 * null until set.
 */
package vn.com.cyretro.c.amisasset.data.params.misaids

import app.asset.base.BaseEntity
import com.google.gson.annotations.SerializedName

data class LoginParam(
    @SerializedName("UserName") var UserName: String? = null,
    @SerializedName("Password") var Password: String? = null
) : BaseEntity()
