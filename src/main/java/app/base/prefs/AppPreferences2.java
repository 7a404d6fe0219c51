/*
 * Reads and writes cached login data in the SharedPreferences held by AppPreferences. Each of the
 * three getters loads a JSON string by key and parses it with a lenient Gson into its response
 * type. A getter returns null when the key is missing or empty, or when parsing throws. The two
 * savers store a username or password, or remove the key when given null or an empty string.
 */
package app.base.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;
import api.response.auth.UserInfo;

import com.google.gson.GsonBuilder;

public final class AppPreferences2 {

    /******************************* GET *******************************/

    public static final LoginResponse getLoginData() {
        String strValue =
                AppPreferences.prefsShared.getString("CACHE_LOGIN_DATA", (String) null);

        LoginResponse loginResponse = null;
        // Absent and empty values skip parsing and leave the result null.
        if (!(strValue == null || strValue.length() == 0)) {
            try {
                GsonBuilder builder = new GsonBuilder();
                // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names,
                // instead of failing.
                builder.setLenient();
                GsonBuilder gson = builder;

                loginResponse =
                        (LoginResponse) gson
                                .create()
                                .fromJson(strValue, LoginResponse.class);
            } catch (Exception e) { /* Ignore parse errors */ }
        }
        // A parse exception leaves the result null, so callers must treat null as "no cached
        // login".
        return loginResponse;
    }

    /**
     * Same read pattern as getLoginData, applied to the cached tenant.
     */
    public static final TenantLoginParam getTenant() {
        String strValue =
                AppPreferences.prefsShared.getString("CACHE_TENANT", (String) null);

        TenantLoginParam tenantParam = null;
        if (!(strValue == null || strValue.length() == 0)) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                GsonBuilder gson = builder;

                tenantParam = (TenantLoginParam) gson
                        .create()
                        .fromJson(strValue, TenantLoginParam.class);
            } catch (Exception e) { /* Ignore parse errors */ }
        }
        return tenantParam;
    }

    /**
     * Same read pattern again, applied to the cached user info.
     */
    public static final UserInfo getUserInfo() {
        String strValue =
                AppPreferences.prefsShared.getString("CACHE_USER_INFO", (String) null);

        UserInfo userInfo = null;
        if (!(strValue == null || strValue.length() == 0)) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                GsonBuilder gson = builder;

                userInfo =
                        (UserInfo) gson.create().fromJson(strValue, UserInfo.class);
            } catch (Exception e) { /* Ignore parse errors */ }
        }
        return userInfo;
    }

    /******************************* SAVE *******************************/

    public static final void savePassword(String str) {
        if (str == null || str.length() == 0) {
            // Removal uses commit, which writes synchronously, while saveUsername stores with
            // apply, which writes in the background.
            AppPreferences.prefsShared.edit().remove("CACHE_PASSWORD").commit();
        } else {
            String cacheStr = str;
            // A non-empty password goes through AppPreferences.putEncodedString rather than a
            // plain putString.
            AppPreferences.INSTANCE.putEncodedString("CACHE_PASSWORD", cacheStr);
        }
    }

    public static final void saveUsername(String str) {
        if (str == null || str.length() == 0) {
            AppPreferences.prefsShared.edit().remove("CACHE_USERNAME").commit();
        } else {
            String cacheStr = str;
            try {
                SharedPreferences prefs = AppPreferences.prefsShared;

                SharedPreferences.Editor prefsEditor =
                        prefs.edit();

                prefsEditor.putString("CACHE_USERNAME", cacheStr);
                prefsEditor.apply();

            } catch (Exception e) {
                // Write failures are only logged, and only when the exception has a message.
                String message = e.getMessage();
                if (message != null) Log.e("AppPreferences", message);
            }
        }
    }

}
