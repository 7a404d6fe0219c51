package app.api.callback;

import com.google.gson.reflect.TypeToken;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;

/**
 * Captures the same type as ListResponseType: BaseAmisLoginResponse<LoginResponse>.
 */
public final class ItemResponseType extends TypeToken<BaseAmisLoginResponse<LoginResponse>> {
}
