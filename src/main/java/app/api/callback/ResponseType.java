/*
 * Captures the generic type BaseAmisLoginResponse<TenantDataResponse> so Gson can deserialize it.
 */
package app.api.callback;

import com.google.gson.reflect.TypeToken;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.TenantDataResponse;

public final class ResponseType extends TypeToken<BaseAmisLoginResponse<TenantDataResponse>> {
}
