/*
 * Wraps one SharedPreferences instance, which must be assigned to prefsShared before any other
 * member runs, for plain and Base64 string storage; encoded values go out through putString and
 * come back through getString and then decode.
 */
package app.base.prefs

import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

object AppPreferences {

    lateinit var prefsShared: SharedPreferences

    fun getDecodedString(key: String): String {
        return decode(getString(key, null))
    }

    fun putString(key: String, value: String?) {
        try {
            prefsShared.edit().let {
                it.putString(key, value)
                it.apply()
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("AppPreferences", it) }
        }
    }

    fun putEncodedString(key: String, value: String?) {
        // Null or empty input is stored as an empty string rather than removing the key, and
        // decode maps it back to an empty string; flag 0 is Base64.DEFAULT.
        val encodedValue: String =
            if (value.isNullOrEmpty()) "" else Base64.encodeToString(value.toByteArray(), 0)
        putString(key, encodedValue)
    }

    fun decode(encrypted: String?): String {
        return if (encrypted.isNullOrEmpty())
            ""
        else
            String(Base64.decode(encrypted, 0))
    }

    fun getString(key: String, defaultValue: String? = null): String? =
        prefsShared.getString(key, defaultValue)

    /**
     * Removes the key synchronously with commit.
     */
    fun remove(key: String) {
        prefsShared.edit().remove(key).commit()
    }

}
