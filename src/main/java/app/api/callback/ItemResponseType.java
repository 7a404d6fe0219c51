package app.api.callback;

import com.google.gson.reflect.TypeToken;

import app.api.response.auth.BaseLoginResponse;
import api.response.auth.LoginResponse;

/**
 * Captures the same type as ListResponseType: BaseLoginResponse<LoginResponse>.
 */
public final class ItemResponseType extends TypeToken<BaseLoginResponse<LoginResponse>> {
}
