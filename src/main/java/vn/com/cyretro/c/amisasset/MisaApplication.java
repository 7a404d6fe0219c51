/*
 * Application class that sets up process-wide state at startup and holds it in static fields read
 * elsewhere: instance, base URL, token, current user context and its JSON, organization units with
 * a flat list derived from them, and the theme flag. onCreate registers for process lifecycle
 * events, binds the shared preferences, restores the cached session, installs a crash handler,
 * applies the stored language and reads the theme. Companion setters keep paired state in step:
 * setCurrentUser refreshes userJson, setServices rebuilds serviceItems, and setAppToken mirrors
 * the token into preferences. Calls depend on onCreate's order, because getInstance and every
 * preference read throw until instance and prefsShared are set.
 */
package vn.com.cyretro.c.amisasset;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import app.AppConfig;
import app.base.prefs.AppPreferences;
import app.asset.filter.AssetListParams;
import allocation.process.ContextAmsResponse;
import allocation.process.OrganizationUnitResponse;
import api.response.auth.UserInfo;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.Locale;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.c.amisasset.screen.SplashActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MisaApplication extends MultiDexApplication implements LifecycleObserver {
    /**
     * Set in onCreate. Until then Companion.getInstance throws.
     */
    public static MisaApplication instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Written through setCurrentUser so that userJson is regenerated from it each time.
     */
    public static ContextAmsResponse currentUser;
    public static String appToken = null;
    public static String baseUrl = "https://service.example";
    public static String userJson = null;
    /**
     * Raw organization units. serviceItems below is derived from them by setServices.
     */
    public static ArrayList<OrganizationUnitResponse> services = null;
    /**
     * Never reassigned. setServices clears and refills it in place, so references held elsewhere
     * see the new contents.
     */
    public static final ArrayList<AssetListParams> serviceItems = new ArrayList<>();
    /**
     * Loaded from the PREF_LANGUAGE_NAME file under CACHE_THEME at startup, false when the key is
     * absent.
     */
    public static boolean darkTheme = false;

    @Override // androidx.multidex.MultiDexApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkExpressionValueIsNotNull(lifecycleOwner, "ProcessLifecycleOwner.get()");
        // Registering this object lets the ON_START and ON_STOP methods below receive process-wide
        // foreground and background events.
        lifecycleOwner.getLifecycle().addObserver(this);
        // Assigned before the try block, because restoreSession and the locale step both reach the
        // application through instance.
        instance = this;
        // Any exception inside this block is logged and startup continues. Steps after the failing
        // one are then skipped; for example, a throw in restoreSession leaves the crash handler,
        // locale and theme unset.
        try {
            MultiDex.install(this);
            Intrinsics.checkParameterIsNotNull(this, "application");
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026dPreferences(application)");
            // Must be set before restoreSession; every read there throws when prefsShared is null.
            AppPreferences.prefsShared = defaultSharedPreferences;
            Companion.restoreSession(Companion);
            int buildFlag = AppConfig.buildFlag;
            Intrinsics.checkExpressionValueIsNotNull(Boolean.TRUE, "BuildConfig.CATCH_APP_EXCEPTION");
            // on any uncaught crash, relaunch from the splash screen and kill the process
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override // java.lang.Thread.UncaughtExceptionHandler
                public final void uncaughtException(Thread thread, Throwable th) {
                    // The handler replaces the default one and never rethrows. It starts
                    // SplashActivity and ends the process with status 0; if the launch throws, the
                    // trace is printed and the handler simply returns.
                    try {
                        Intent intent = new Intent(MisaApplication.this, SplashActivity.class);
                        intent.setFlags(268435456);
                        MisaApplication.this.startActivity(intent);
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The language code comes from CACHE_LANGUAGE with "vi" as default. An empty stored
            // string also falls back to "vi" because str stays null: stored "" gives Locale("vi"),
            // and stored "en" gives Locale("en").
            Context context = instance;
            if (context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
                String str = null;
                String languageToLoad = sharedPreferences != null ? sharedPreferences.getString("CACHE_LANGUAGE", "vi") : null;
                if (languageToLoad != null && languageToLoad.length() != 0) {
                    str = languageToLoad;
                }
                Locale locale = new Locale(str == null ? "vi" : str);
                Resources resources = context.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        configuration.setLocale(locale);
                        // The updated configuration is applied to the application's own resources,
                        // so text loaded later from this context uses the chosen locale.
                        context.getResources().updateConfiguration(configuration, null);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                throw null;
            }
            // The theme flag shares the preferences file used for the language.
            SharedPreferences sharedPreferences2 = getSharedPreferences("PREF_LANGUAGE_NAME", 0);
            darkTheme = sharedPreferences2 != null ? sharedPreferences2.getBoolean("CACHE_THEME", false) : false;
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                // Log.e is given an empty string when the exception has no message.
                Log.e("Error", e.getMessage() == null ? "" : e.getMessage());
            } catch (Exception e2) {
                Log.e("Error Exception", e2.getMessage() == null ? "" : e2.getMessage());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Throws through Intrinsics.throwUninitializedPropertyAccessException when called before onCreate has set instance.
         */
        public final MisaApplication getInstance() {
            MisaApplication misaApplication = MisaApplication.instance;
            if (misaApplication != null) {
                return misaApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            throw null;
        }

        /**
         * Both fields are set together, so userJson reflects the last value passed in.
         */
        public final void setCurrentUser(ContextAmsResponse contextResponse) {
            MisaApplication.currentUser = contextResponse;
            MisaApplication.userJson = FormatUtils.toJson(MisaApplication.currentUser);
        }

        /**
         * serviceItems is cleared first, so passing null leaves it empty; restoreSession calls
         * this with null to reset the list at startup. Each unit becomes one AssetListParams, in
         * list order, and null entries still produce an item with null fields.
         */
        public final void setServices(ArrayList<OrganizationUnitResponse> arrayList) {
            MisaApplication.services = arrayList;
            ArrayList serviceItemList = MisaApplication.serviceItems;
            serviceItemList.clear();
            Iterable<OrganizationUnitResponse> serviceList = MisaApplication.services;
            if (serviceList != null) {
                // collectionSizeOrDefault sizes the buffer from the collection, using 10 when the
                // size is not known.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceList, 10));
                for (OrganizationUnitResponse it : serviceList) {
                    // tree level: number of '/' in the path code minus two, never below zero
                    int i = 0;
                    int slashCount = 0;
                    if (it != null && it.vendorCodeId != null) {
                        String pathCode = it.vendorCodeId;
                        for (int i2 = 0; i2 < pathCode.length(); i2++) {
                            if (Intrinsics.areEqual(String.valueOf(pathCode.charAt(i2)), "/")) {
                                slashCount++;
                            }
                        }
                    }
                    // Worked values: a path code with four '/' gives level 2, one with two '/'
                    // gives level 0, and a missing code counts zero slashes and is clamped to
                    // level 0.
                    if (slashCount - 2 >= 0) {
                        i = slashCount - 2;
                    }
                    // A level-0 item is always marked as a parent and gets a null parent id.
                    // Deeper items take isParent and parentId from the unit. The remaining
                    // constant arguments are passed as they stand.
                    AssetListParams assetListParams = new AssetListParams(it != null ? it.organizationUnitId : null, it != null ? it.organizationUnitCode : null, it != null ? it.organizationUnitName : null, Integer.valueOf(i), i == 0 || Intrinsics.areEqual(it != null ? it.isParent : null, Boolean.TRUE), false, i == 0 ? null : it == null ? null : it.parentId, false, false, 416);
                    arrayList2.add(assetListParams);
                }
                serviceItemList.addAll(arrayList2);
            }
        }

        /**
         * A non-empty token is stored with apply, and any error, including a missing prefsShared,
         * is caught and logged only when it has a message. A null or empty token removes the key
         * with commit instead, and there a missing prefsShared throws to the caller. appToken is
         * updated before either branch.
         */
        public final void setAppToken(final String str) {
            MisaApplication.appToken = str;
            if (!(str == null || str.length() == 0)) {
                Intrinsics.checkParameterIsNotNull("CACHE_APP_TOKEN", "key");
                try {
                    SharedPreferences sharedPreferences = AppPreferences.prefsShared;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        Intrinsics.checkExpressionValueIsNotNull(editor, "prefsEditor");
                        Intrinsics.checkParameterIsNotNull(editor, "it");
                        editor.putString("CACHE_APP_TOKEN", str);
                        editor.apply();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.e("AppPreferences", message);
                        return;
                    }
                    return;
                }
            } else {
                Intrinsics.checkParameterIsNotNull("CACHE_APP_TOKEN", "key");
                SharedPreferences sharedPreferences2 = AppPreferences.prefsShared;
                if (sharedPreferences2 != null) {
                    sharedPreferences2.edit().remove("CACHE_APP_TOKEN").commit();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                }
            }
        }

        /**
         * Restores the session in order: base URL, then token, then the cached context and user
         * info. Needs instance and AppPreferences.prefsShared to be set.
         */
        public static final void restoreSession(Companion companion) {
            SharedPreferences sharedPreferences;
            Context instance = companion.getInstance();
            String str = null;
            if (instance != null) {
                sharedPreferences = instance.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                str = sharedPreferences.getString("CACHE_ENVIRONMENT_BASE_URL", StringsKt.replace(StringsKt.replace("https://service.example", "https://", "", false), "http://", "", false));
            }
            if (str != null) {
                String newBaseUrl = "https://" + str;
                Intrinsics.checkParameterIsNotNull(newBaseUrl, "<set-?>");
                MisaApplication.baseUrl = newBaseUrl;
            }
            Intrinsics.checkParameterIsNotNull("CACHE_APP_TOKEN", "key");
            SharedPreferences sharedPreferences2 = AppPreferences.prefsShared;
            if (sharedPreferences2 != null) {
                // Going through setAppToken writes the read token back, or removes the key when it
                // is missing or empty, besides setting appToken.
                companion.setAppToken(sharedPreferences2.getString("CACHE_APP_TOKEN", null));
                Intrinsics.checkParameterIsNotNull("CACHE_CONTEXT", "key");
                SharedPreferences sharedPreferences3 = AppPreferences.prefsShared;
                if (sharedPreferences3 != null) {
                    String string = sharedPreferences3.getString("CACHE_CONTEXT", null);
                    ContextAmsResponse contextResponse = null;
                    Object obj = null;
                    Object obj2 = null;
                    // A missing, empty or unparsable context leaves contextResponse null. Lenient
                    // Gson parsing is used, and parse errors are swallowed.
                    if (string != null) {
                        if (string.length() != 0) {
                            try {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.setLenient();
                                obj2 = gsonBuilder.create().fromJson(string, ContextAmsResponse.class);
                            } catch (Exception ignored) {
                            }
                        }
                        contextResponse = (ContextAmsResponse) obj2;
                    }
                    // User info is merged only into a restored context. Missing or unparsable user
                    // info sets both pathCode and organizationUnitId to null.
                    if (contextResponse != null) {
                        Intrinsics.checkParameterIsNotNull("CACHE_USER_INFO", "key");
                        SharedPreferences sharedPreferences4 = AppPreferences.prefsShared;
                        if (sharedPreferences4 != null) {
                            String string2 = sharedPreferences4.getString("CACHE_USER_INFO", null);
                            if (string2 != null && string2.length() != 0) {
                                try {
                                    GsonBuilder gsonBuilder2 = new GsonBuilder();
                                    gsonBuilder2.setLenient();
                                    obj = gsonBuilder2.create().fromJson(string2, UserInfo.class);
                                } catch (Exception ignored2) {
                                }
                            }
                            UserInfo userInfo = (UserInfo) obj;
                            contextResponse.pathCode = userInfo != null ? userInfo.accountCode : null;
                            Integer num = null;
                            String str2 = userInfo != null ? userInfo.organizationUnitId : null;
                            if (str2 != null) {
                                // toIntOrNull yields null for non-numeric text: "12" becomes 12,
                                // while "x" becomes null.
                                num = StringsKt.toIntOrNull(str2);
                            }
                            contextResponse.organizationUnitId = num;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                            throw null;
                        }
                    }
                    // Runs even when contextResponse is null, so currentUser and userJson are
                    // reset in that case. setServices(null) then empties serviceItems, and the
                    // organization units stay null until they are set again.
                    companion.setCurrentUser(contextResponse);
                    companion.setServices(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        }
    }
}
