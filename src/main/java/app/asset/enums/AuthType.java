/*
 * Gives each authentication type an integer code: email 0, phone 1, app authenticator 2.
 */
package app.asset.enums;

public enum AuthType {
    PHONE("PhoneNumber", 1),

    EMAIL("Email", 0),

    APP("AppAuthenticator", 2);

    public final int code;

    AuthType(String key, int code) {
        this.code = code;
    }
}
