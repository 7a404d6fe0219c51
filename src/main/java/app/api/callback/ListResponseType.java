/*
 * Gson TypeToken that keeps the generic type BaseAmisLoginResponse<LoginResponse> available at
 * runtime.
 */
package app.api.callback;

import com.google.gson.reflect.TypeToken;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;

public final class ListResponseType extends TypeToken<BaseAmisLoginResponse<LoginResponse>> {
}
