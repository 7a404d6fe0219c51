package app.login.verification;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;

/**
 * Fixes BaseAmisLoginResponse<LoginResponse> as the superclass type argument so the generic type
 * is kept.
 */
public final class DataTypeToken extends s0.j.c.g0.a<BaseAmisLoginResponse<LoginResponse>> {
}
