/*
 * Builds and caches two Retrofit clients over OkHttp: one for the authentication endpoints and one
 * for the asset endpoints. Both parse JSON with a lenient Gson and return RxJava 2 Observables.
 * The clients share the static baseUrl field. getAuthApi may replace that URL, and when it does it
 * drops the cached asset client, so the next getAssetApi call rebuilds it against the new URL
 * under the /ams/api/mobile/ path. Each client adds its own interceptor, which rebuilds every
 * outgoing request with device, version and session headers read at send time, so changed
 * preferences or tokens take effect without rebuilding the clients.
 */
package app.api;

import retrofit2.Retrofit;

import android.os.Build;
import android.provider.Settings;

import app.base.prefs.AppPreferences;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import vn.com.cyretro.c.amisasset.MisaApplication;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All state is static; the private constructor and the eager instance field give callers one
 * shared object whose methods read and replace those statics.
 */
public final class ApiClient {
    public static AssetApi assetApi;
    /**
     * Root address shared by both clients; it starts as the application's base URL and only
     * getAuthApi overwrites it.
     */
    public static String baseUrl;
    public static Interceptor headerInterceptor;
    public static final ApiClient instance = new ApiClient();
    public static AuthApi authApi;
    public static Interceptor sessionInterceptor;

    static {
        // Seeds baseUrl once at class load, so whatever MisaApplication.baseUrl holds at that
        // moment stays in use until getAuthApi changes it.
        MisaApplication.Companion companion = MisaApplication.Companion;
        baseUrl = MisaApplication.baseUrl;
        // Full header set for the asset API, including the optional authorization and context values.
        headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkParameterIsNotNull(chain, "chain");
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.request();
                Objects.requireNonNull(request);
                Request.Builder builder = request.newBuilder();
                builder.addHeader("Content-Type", "application/json");
                builder.method(request.method(), request.body());
                // The session id is read from preferences on every request rather than captured
                // once, so a session stored after the client was built is sent at once.
                builder.addHeader("x-sessionid", AppPreferences.INSTANCE.getDecodedString("COOKIE"));
                builder.addHeader("AppVersion", "1.2");
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("DeviceOS", "Android");
                String model = Build.MODEL;
                Intrinsics.checkExpressionValueIsNotNull(model, "Build.MODEL");
                builder.addHeader("DeviceName", model);
                builder.addHeader("AppCode", "Task");
                // DeviceId is the device's secure Android ID setting prefixed with "Android_";
                // reading it needs the application instance for its content resolver.
                builder.addHeader("DeviceId",
                        "Android_" + Settings.Secure.getString(MisaApplication.Companion.getInstance().getContentResolver(), "android_id"));
                String accessToken = MisaApplication.appToken;
                // Authorization and context are added only when their values are non-null and
                // non-empty, so calls made before login go out without those headers rather than
                // with blank ones.
                if (accessToken != null && accessToken.length() != 0) {
                    builder.addHeader("Authorization", accessToken);
                }
                String userContext = MisaApplication.userJson;
                if (userContext != null && userContext.length() != 0) {
                    builder.addHeader("context", userContext);
                }
                return realChain.proceed(builder.build());
            }
        };
        // Session and device headers for the authentication API.
        sessionInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkParameterIsNotNull(chain, "chain");
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.request();
                Objects.requireNonNull(request);
                Request.Builder builder = request.newBuilder();
                // Unlike headerInterceptor, this one never adds the Authorization or context
                // headers.
                builder.addHeader("x-sessionid", AppPreferences.INSTANCE.getDecodedString("COOKIE"));
                builder.addHeader("AppVersion", "1.2");
                builder.addHeader("Content-Type", "application/json");
                builder.addHeader("DeviceOS", "Android");
                String model = Build.MODEL;
                Intrinsics.checkExpressionValueIsNotNull(model, "Build.MODEL");
                builder.addHeader("DeviceName", model);
                builder.addHeader("AppCode", "Task");
                builder.addHeader("DeviceId",
                        "Android_" + Settings.Secure.getString(MisaApplication.Companion.getInstance().getContentResolver(), "android_id"));
                builder.method(request.method(), request.body());
                return realChain.proceed(builder.build());
            }
        };
    }

    private ApiClient() {
        super();
    }

    /**
     * Returns the cached authentication client, rebuilding it with 30-second read and connect
     * timeouts when needed. Example: with a client already built for URL A, getAuthApi(null) or
     * getAuthApi("") returns it unchanged, while getAuthApi(B), with B different from A, rebuilds
     * it against B.
     */
    public final AuthApi getAuthApi(String url) {
        // Rebuild when no client exists yet or a different, non-empty base URL is given.
        if (authApi == null || (url != null && url.length() != 0) && !Intrinsics.areEqual(baseUrl, url)) {
            // A null url gets here only when no client exists yet; it then falls back to the
            // application's base URL.
            if (url == null) {
                MisaApplication.Companion companion = MisaApplication.Companion;
                url = MisaApplication.baseUrl;
            }
            baseUrl = url;
            // Clearing the asset client makes getAssetApi rebuild it against the new baseUrl;
            // without this it would keep calling the old host.
            assetApi = null;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.readTimeout(30L, unit);
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.connectTimeout(30L, unit);
            Interceptor interceptor = sessionInterceptor;
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Auth endpoint paths resolve against the bare base URL, unlike the asset client,
            // which appends /ams/api/mobile/.
            retrofitBuilder.baseUrl(baseUrl);
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept JSON that breaks strict syntax instead of failing the
            // call.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.client(clientBuilder.build());
            authApi = retrofitBuilder.build().create(AuthApi.class);
        }
        AuthApi api = authApi;
        // Kotlin-style non-null assertion: if the field is still null here, a NullPointerException
        // is thrown instead of null being returned.
        if (api == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return api;
    }

    /**
     * Lazily builds the asset client with 60-second timeouts, on first use or after getAuthApi has
     * cleared it. It reads baseUrl at build time, so a call made before getAuthApi uses the URL
     * seeded at class load.
     */
    public final AssetApi getAssetApi() {
        if (assetApi == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.readTimeout(60L, unit);
            Intrinsics.checkNotNullParameter(unit, "unit");
            clientBuilder.connectTimeout(60L, unit);
            Interceptor interceptor = headerInterceptor;
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Example: a baseUrl B becomes B + "/ams/api/mobile/". The trailing slash lets
            // Retrofit append relative endpoint paths such as "asset/ListAsset" under it.
            retrofitBuilder.baseUrl(Intrinsics.stringPlus(baseUrl, "/ams/api/mobile/"));
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.client(clientBuilder.build());
            assetApi = retrofitBuilder.build().create(AssetApi.class);
        }
        AssetApi api = assetApi;
        if (api == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return api;
    }
}
