/*
 * Holds the token string read from the JSON key Token.
 */
package api.response.auth;

import com.google.gson.annotations.SerializedName;

public final class AccessToken {

    @SerializedName("Token")
    public String token;

    // Always throws a NullPointerException.
    @Override
    public int hashCode() {
        throw null;
    }
}
