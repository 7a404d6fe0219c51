/*
 * Turns the response to a login request into calls on an ItemCallback. The raw body is read as a
 * string, parsed leniently with Gson into a BaseAmisLoginResponse<LoginResponse>, and then
 * branched on success and subCode. On success, or on subCode 9, the session cookie is extracted
 * and the code takes one of three routes. It can hand off to SessionManager to fetch tenant login
 * data, cache the login data and report it, or cache the user and fetch user info. Failures become
 * messages through view. Paths that hand off to SessionManager return early without view.onCancel;
 * every other path of onNext and onError ends with it.
 */
package app.api.callback;

import retrofit2.Response;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.GsonBuilder;
import io.reactivex.observers.DisposableObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;
import api.response.auth.TenantLoginParam;
import api.response.auth.UserInfo;

import app.base.prefs.AppPreferences;
import app.callback.ItemCallback;
import app.ui.click.FormatUtils;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

import okhttp3.ResponseBody;

/**
 * Callback cho việc Login
 *
 */
public final class ResponseCallback extends DisposableObserver {

    /**
     * Tenant login parameters. On a multi-tenant success, when this is non-null, its token is
     * overwritten with the access token and it is passed to SessionManager.fetchLoginData.
     */
    public final TenantLoginParam session;
    /**
     * Passed unchanged to the SessionManager fetch calls and to view.onError.
     */
    public final ViewContract tag;
    /**
     * view interface
     */
    public final ItemCallback<LoginResponse> view;

    /**
     * Any argument may be null. Every direct call on view below is guarded by a null check, but
     * view is passed unguarded to the SessionManager fetch calls.
     */
    public ResponseCallback(TenantLoginParam session, ViewContract tag, ItemCallback<LoginResponse> view) {
        this.session = session;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        // Assumes the stream emits a retrofit Response whose body is an okhttp ResponseBody; any
        // other value throws ClassCastException here.
        Response response = (Response) o;
        Intrinsics.checkParameterIsNotNull(response, "response");
        String bodyString = null;
        ResponseBody body = (ResponseBody) response.body();
        if (body != null) {
            try {
                // This consumes the body. A read failure leaves bodyString null, which ends up
                // reported as ApplicationError like an empty body.
                bodyString = body.string();
            } catch (java.io.IOException ignored) {
            }
        }
        BaseAmisLoginResponse obj = null;
        // A null or empty body skips parsing, so obj stays null.
        if (!(bodyString == null || bodyString.length() == 0)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode accepts slightly malformed JSON. Any parse exception below is swallowed
            // and also leaves obj null.
            gsonBuilder.setLenient();
            try {
                obj = gsonBuilder.create().fromJson(bodyString, new ItemResponseType().getType());
            } catch (Exception ignored) {
            }
        }
        final BaseAmisLoginResponse<LoginResponse> data = (BaseAmisLoginResponse<LoginResponse>) obj;
        if (data != null) {
            // subCode 9 takes the same path as success.
            if (data.success || data.subCode == 9) {
                // Runs on every success path, before any branch hands off to SessionManager.
                SessionManager.INSTANCE.extractSessionCookie(response);
                LoginResponse loginResponse = data.data;
                if (loginResponse != null) {
                    // isMultiTenants must be exactly TRUE (null counts as false) and the tenant
                    // list must be non-empty.
                    if (Intrinsics.areEqual(loginResponse.isMultiTenants, Boolean.TRUE) && !(loginResponse.listTenant == null || loginResponse.listTenant.isEmpty())) {
                        if (session != null) {
                            // A missing accessToken sets the token to null rather than skipping
                            // the fetch.
                            session.token = data.data.accessToken == null ? null : data.data.accessToken.token;
                            SessionManager.INSTANCE.fetchLoginData(tag, session, (ItemCallback) view);
                            // Returning here skips the shared view.onCancel at the end of the
                            // method.
                            return;
                        }
                        // cache the login data as JSON
                        String loginJson = FormatUtils.toJson(loginResponse);
                        try {
                            SharedPreferences prefs = AppPreferences.prefsShared;
                            // The NullPointerException thrown here is caught below, so a missing
                            // store is only logged and onChanged still runs.
                            if (prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                                throw null;
                            }
                            SharedPreferences.Editor editor = prefs.edit();
                            // apply writes to disk asynchronously, so onChanged below does not
                            // wait for the write.
                            editor.putString("CACHE_TEMP_LOGIN_DATA", loginJson);
                            editor.apply();
                        } catch (Exception e) {
                            String message = e.getMessage();
                            if (message != null) {
                                Log.e("AppPreferences", message);
                            }
                        }
                        // Reports the full LoginResponse, then cancels and returns, so onCancel
                        // runs once on this path instead of twice.
                        if (view != null) {
                            view.onChanged(data.data);
                        }
                        if (view != null) {
                            view.onCancel();
                        }
                        return;
                    }
                    UserInfo user = loginResponse.user;
                    // Case-insensitive substring match. For example, applications "hrm,ams"
                    // matches, and a null user or applications string skips this branch.
                    if (user != null && loginResponse.user.applications != null && StringsKt.contains(loginResponse.user.applications, "AMS", true)) {
                        if (loginResponse.user != null) {
                            String userJson = FormatUtils.toJson(loginResponse.user);
                            try {
                                SharedPreferences prefs = AppPreferences.prefsShared;
                                if (prefs == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                                    throw null;
                                }
                                SharedPreferences.Editor editor = prefs.edit();
                                // Caches the user as JSON before fetchUserInfo; the return below
                                // skips the shared onCancel.
                                editor.putString("CACHE_TEMP_USER_INFO", userJson);
                                editor.apply();
                            } catch (Exception e) {
                                String message = e.getMessage();
                                if (message != null) {
                                    Log.e("AppPreferences", message);
                                }
                            }
                        } else {
                            SharedPreferences prefs = AppPreferences.prefsShared;
                            if (prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                                throw null;
                            }
                            prefs.edit().remove("CACHE_TEMP_USER_INFO").commit();
                        }
                        SessionManager.INSTANCE.fetchUserInfo(tag, (ItemCallback) view);
                        return;
                    }
                    // Reached by a single-tenant user without "AMS"; onEnd is followed by the
                    // shared onCancel below.
                    if (view != null) {
                        view.onEnd();
                    }

                } else {
                    if (view != null) {
                        // A success flag with no data payload is reported as ServiceError.
                        view.onMessage(MisaApplication.Companion.getInstance().getString(R.string.ServiceError));
                    }
                }
            } else {
                // For subCode 2 the message is the second "-" piece of systemMessage, untrimmed.
                // For example, "E01-Wrong password" yields " Wrong password". Without a "-", or
                // with a null systemMessage, the message is null.
                if (data.subCode == 2) {
                    if (view != null) {
                        // second part of the "-" separated system message, if any
                        view.onMessage(data.systemMessage != null ?
                                (String) CollectionsKt.getOrNull(StringsKt.split(data.systemMessage, new String[]{"-"}, false, 0), 1) : null);
                    }
                } else {
                    if (view != null) {
                        // An empty sub-code message falls back to ApplicationError, and the
                        // subCode itself is then passed to onProgress.
                        view.onMessage(data.getSubCodeMessage().length() == 0 ? MisaApplication.Companion.getInstance().getString(R.string.ApplicationError) : data.getSubCodeMessage());
                    }
                    if (view != null) {
                        view.onProgress(data.subCode);
                    }
                }
            }
        } else {
            if (view != null) {
                // Reached when the body was missing, unreadable or not parseable.
                view.onMessage(MisaApplication.Companion.getInstance().getString(R.string.ApplicationError));
            }
        }
        if (view != null) {
            // Shared final call for every onNext path that did not return early.
            view.onCancel();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The order is a null message, then the throwable with tag, then onCancel.
        Intrinsics.checkParameterIsNotNull(e, "e");
        if (view != null) {
            view.onMessage(null);
        }
        if (view != null) {
            view.onError(e, tag);
        }

        if (view != null) {
            view.onCancel();
        }
    }

    /**
     * Nothing to do; all results arrive through onNext or onError.
     */
    @Override
    public void onComplete() {
    }

}
