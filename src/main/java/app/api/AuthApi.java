package app.api;

import a1.c0;
import a1.k0.o;

import app.asset.base.notify.NotificationParam;
import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.DataListResponse;
import api.response.auth.LoginAnotherWayResponse;
import api.response.auth.TenantLoginParam;

import u0.a.d;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam;

import x0.m0;

/**
 * Paths are relative to the base URL given to ApiClient.getAuthApi; their mixed casing is kept
 * exactly as written.
 */
public interface AuthApi {
    @o("APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    d<BaseAmisLoginResponse<LoginAnotherWayResponse>> resendOtpAnotherWay(@a1.k0.a ResendCodeParam resendCodeParam);

    /**
     * This notification lookup is served by the auth client, so it carries the session headers
     * rather than the asset header set.
     */
    @o("APIS/NotificationAPI/api/notification/getbydate")
    d<BaseAmisLoginResponse<DataListResponse>> getNotificationsByDate(@a1.k0.a NotificationParam notificationParam);

    /**
     * login, loginWithOtp and loginWithTenant return c0<m0> instead of the BaseAmisLoginResponse
     * wrapper the other calls use.
     */
    @o("APIS/AuthenAPI/API/account/login")
    d<c0<m0>> login(@a1.k0.a LoginParam loginParam);

    @o("APIS/AuthenAPI/API/Account/loginwithotp")
    d<c0<m0>> loginWithOtp(@a1.k0.a TwoFactorParam twoFactorParam);

    @o("APIS/AuthenAPI/API/Account/resendotp")
    d<BaseAmisLoginResponse<String>> resendOtp(@a1.k0.a ResendCodeParam resendCodeParam);

    @o("APIS/AuthenAPI/API/Account/loginwithtenant")
    d<c0<m0>> loginWithTenant(@a1.k0.a TenantLoginParam tenantLoginParam);
}
