package app.api;

import a1.d0;

import android.os.Build;
import android.provider.Settings;

import app.base.prefs.AppPreferences;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import s0.j.c.j;
import s0.j.c.k;

import vn.com.cyretro.c.amisasset.MisaApplication;

import w0.p.c.h;

import x0.c0;
import x0.f0;
import x0.h0;
import x0.l0_2;
import x0.q0.h.g;

/**
 * Keeps one client per API in static fields. getAuthApi clears the asset client whenever it
 * rebuilds, so the next getAssetApi uses the new baseUrl.
 */
public final class ApiClient {
    public static AssetApi assetApi;
    public static String baseUrl;
    public static c0 headerInterceptor;
    public static final ApiClient instance = new ApiClient();
    public static AuthApi authApi;
    public static c0 sessionInterceptor;

    static {
        MisaApplication.Companion companion = MisaApplication.Companion;
        // Starting value only; getAuthApi replaces it when given a different URL.
        baseUrl = MisaApplication.baseUrl;
        // Full header set for the asset API, including the optional authorization and context values.
        headerInterceptor = new c0() {
            @Override
            public l0_2 a(c0.a chain) {
                h.f(chain, "chain");
                g realChain = (g) chain;
                h0 request = realChain.f;
                Objects.requireNonNull(request);
                h0.a builder = new h0.a(request);
                builder.a("Content-Type", "application/json");
                builder.d(request.c_3, request.e_3);
                // Header values are read on every request, so a new session cookie, access token
                // or context applies without rebuilding the client.
                builder.a("x-sessionid", AppPreferences.instance.getString("COOKIE"));
                builder.a("AppVersion", "1.2");
                builder.a("Content-Type", "application/json");
                builder.a("DeviceOS", "Android");
                String model = Build.MODEL;
                h.b(model, "Build.MODEL");
                builder.a("DeviceName", model);
                builder.a("AppCode", "Task");
                // The device ID is the Android ID with a prefix, e.g. "abc123" becomes
                // "Android_abc123".
                builder.a("DeviceId",
                        "Android_" + Settings.Secure.getString(MisaApplication.Companion.getContext().getContentResolver(), "android_id"));
                String accessToken = MisaApplication.accessToken;
                // Authorization and context are skipped when null or empty.
                if (accessToken != null && accessToken.length() != 0) {
                    builder.a("Authorization", accessToken);
                }
                String userContext = MisaApplication.userContext;
                if (userContext != null && userContext.length() != 0) {
                    builder.a("context", userContext);
                }
                return realChain.b(builder.b());
            }
        };
        // Session and device headers for the authentication API.
        sessionInterceptor = new c0() {
            @Override
            public l0_2 a(c0.a chain) {
                h.f(chain, "chain");
                g realChain = (g) chain;
                h0 request = realChain.f;
                Objects.requireNonNull(request);
                h0.a builder = new h0.a(request);
                builder.a("x-sessionid", AppPreferences.instance.getString("COOKIE"));
                builder.a("AppVersion", "1.2");
                builder.a("Content-Type", "application/json");
                builder.a("DeviceOS", "Android");
                String model = Build.MODEL;
                h.b(model, "Build.MODEL");
                builder.a("DeviceName", model);
                builder.a("AppCode", "Task");
                builder.a("DeviceId",
                        "Android_" + Settings.Secure.getString(MisaApplication.Companion.getContext().getContentResolver(), "android_id"));
                builder.d(request.c_3, request.e_3);
                return realChain.b(builder.b());
            }
        };
    }

    private ApiClient() {
        super();
    }

    public final AuthApi getAuthApi(String url) {
        // Rebuild when no client exists yet or a different, non-empty base URL is given.
        if (authApi == null || (url != null && url.length() != 0) && !h.a(baseUrl, url)) {
            // Only null is replaced here; a non-null URL is stored as given.
            if (url == null) {
                MisaApplication.Companion companion = MisaApplication.Companion;
                url = MisaApplication.baseUrl;
            }
            baseUrl = url;
            // Forces getAssetApi to rebuild against the new baseUrl.
            assetApi = null;
            f0.a clientBuilder = new f0.a();
            TimeUnit unit = TimeUnit.SECONDS;
            h.e(unit, "unit");
            // Both timeout values are 30 seconds for auth calls; the asset client uses 60.
            clientBuilder.s_2 = x0.q0.c.b("timeout", 30L, unit);
            h.e(unit, "unit");
            clientBuilder.r = x0.q0.c.b("timeout", 30L, unit);
            c0 interceptor = sessionInterceptor;
            h.e(interceptor, "interceptor");
            clientBuilder.c_3.add(interceptor);
            d0.b retrofitBuilder = new d0.b();
            retrofitBuilder.a(baseUrl);
            a1.i0.a.g callAdapterFactory = new a1.i0.a.g(null, false);
            retrofitBuilder.e.add(callAdapterFactory);
            k gsonBuilder = new k();
            gsonBuilder.i = true;
            j gson = gsonBuilder.a();
            a1.j0.a.a converterFactory = new a1.j0.a.a(gson);
            retrofitBuilder.d.add(converterFactory);
            retrofitBuilder.b = new f0(clientBuilder);
            authApi = retrofitBuilder.b().b(AuthApi.class);
        }
        AuthApi api = authApi;
        if (api == null) {
            h.k();
            throw null;
        }
        return api;
    }

    public final AssetApi getAssetApi() {
        // Built once and reused until getAuthApi clears it.
        if (assetApi == null) {
            f0.a clientBuilder = new f0.a();
            TimeUnit unit = TimeUnit.SECONDS;
            h.e(unit, "unit");
            clientBuilder.s_2 = x0.q0.c.b("timeout", 60L, unit);
            h.e(unit, "unit");
            clientBuilder.r = x0.q0.c.b("timeout", 60L, unit);
            c0 interceptor = headerInterceptor;
            h.e(interceptor, "interceptor");
            clientBuilder.c_3.add(interceptor);
            d0.b retrofitBuilder = new d0.b();
            retrofitBuilder.a(h.j(baseUrl, "/ams/api/mobile/"));
            a1.i0.a.g callAdapterFactory = new a1.i0.a.g(null, false);
            retrofitBuilder.e.add(callAdapterFactory);
            k gsonBuilder = new k();
            gsonBuilder.i = true;
            j gson = gsonBuilder.a();
            a1.j0.a.a converterFactory = new a1.j0.a.a(gson);
            retrofitBuilder.d.add(converterFactory);
            retrofitBuilder.b = new f0(clientBuilder);
            assetApi = retrofitBuilder.b().b(AssetApi.class);
        }
        AssetApi api = assetApi;
        if (api == null) {
            h.k();
            throw null;
        }
        return api;
    }
}
