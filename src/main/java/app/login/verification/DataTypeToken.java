/*
 * Captures the generic type BaseAmisLoginResponse<LoginResponse> so that Gson can deserialize the
 * login response.
 */
package app.login.verification;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;

import com.google.gson.reflect.TypeToken;

public final class DataTypeToken extends TypeToken<BaseAmisLoginResponse<LoginResponse>> {
}
