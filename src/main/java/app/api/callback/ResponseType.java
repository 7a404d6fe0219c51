package app.api.callback;

import s0.j.c.g0.a;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.TenantDataResponse;

/**
 * Subclassing keeps the generic type BaseAmisLoginResponse<TenantDataResponse> available at
 * runtime despite erasure.
 */
public final class ResponseType extends a<BaseAmisLoginResponse<TenantDataResponse>> {
}
