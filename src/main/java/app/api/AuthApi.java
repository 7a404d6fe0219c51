/*
 * Declares the authentication and notification endpoints that Retrofit calls through
 * ApiClient.getAuthApi. Their paths sit under an APIS/ prefix relative to the bare base URL, and
 * each request goes out with that client's session and device headers. Each call posts a JSON body
 * and returns an RxJava 2 Observable.
 */
package app.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.asset.base.notify.NotificationParam;
import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.DataListResponse;
import api.response.auth.LoginAnotherWayResponse;
import api.response.auth.TenantLoginParam;

import io.reactivex.Observable;

import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam;

import okhttp3.ResponseBody;

public interface AuthApi {
    /**
     * Takes the same ResendCodeParam as resendOtp, but posts to a different path and gets a
     * different reply type.
     */
    @POST("APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    Observable<BaseAmisLoginResponse<LoginAnotherWayResponse>> resendOtpAnotherWay(@Body ResendCodeParam resendCodeParam);

    /**
     * The only path here outside AuthenAPI; it targets the notification API on the same host.
     */
    @POST("APIS/NotificationAPI/api/notification/getbydate")
    Observable<BaseAmisLoginResponse<DataListResponse>> getNotificationsByDate(@Body NotificationParam notificationParam);

    /**
     * login, loginWithOtp and loginWithTenant return Response<ResponseBody> instead of the BaseAmisLoginResponse
     * wrapper the other calls use.
     */
    @POST("APIS/AuthenAPI/API/account/login")
    Observable<Response<ResponseBody>> login(@Body LoginParam loginParam);

    @POST("APIS/AuthenAPI/API/Account/loginwithotp")
    Observable<Response<ResponseBody>> loginWithOtp(@Body TwoFactorParam twoFactorParam);

    @POST("APIS/AuthenAPI/API/Account/resendotp")
    Observable<BaseAmisLoginResponse<String>> resendOtp(@Body ResendCodeParam resendCodeParam);

    @POST("APIS/AuthenAPI/API/Account/loginwithtenant")
    Observable<Response<ResponseBody>> loginWithTenant(@Body TenantLoginParam tenantLoginParam);
}
