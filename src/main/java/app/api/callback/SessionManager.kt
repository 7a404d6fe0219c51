/*
 * SessionManager runs authenticated requests and recovers the session when the server rejects one.
 * Each request method first checks connectivity, then subscribes on the io scheduler and delivers
 * results on the main thread to a callback. An HTTP 401 on a tracked request starts autoLogin,
 * which logs in again with cached credentials. LoginObserver then routes the login to one of
 * several follow-ups: two-factor, tenant login through UserInfoObserver, or session loading
 * through CacheSaveObserver. When login succeeds, ensureLoggedIn loads the organization tree and
 * CacheLoadCallback answers the queued callbacks. The singleton's queues and disposables are
 * shared by all of these steps.
 */
package app.api.callback

import allocation.process.ContextAmsResponse
import allocation.process.LoginAppAmsResponse
import allocation.process.OrganizationUnitResponse
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.api.ApiClient
import app.api.AuthApi
import api.response.auth.BaseAmisLoginResponse
import api.response.auth.LoginResponse
import api.response.auth.TenantDataResponse
import api.response.auth.TenantLoginParam
import app.base.prefs.AppPreferences
import app.base.selection.BaseResponse
import app.callback.ItemCallback
import app.callback.ResultCallback
import app.login.verification.TwoFactorFragment
import app.ui.click.FormatUtils
import app.ui.focus.AppHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import vn.com.cyretro.c.amisasset.MisaApplication
import vn.com.cyretro.c.amisasset.R
import vn.com.cyretro.c.amisasset.data.params.misaids.LoginParam
import vn.com.cyretro.c.amisasset.screen.OtherActivity

/**
 * A singleton, so the queues, counters and disposables below are shared by every screen that uses
 * it.
 */
object SessionManager {
    /**
     * Holds requests started by subscribeRequest, and by subscribeToRequest when showError is
     * true, that have had no result yet. LoginCallback.onMessage empties it and cancels each
     * callback; JvmField exposes it as a plain static field.
     */
    @JvmField
    val pendingRequests = LinkedList<ObservableRequest<*>>()
    /**
     * Holds the callbacks passed to ensureLoggedIn. Entries may be null, and the whole queue is
     * answered at once: true after a successful organization-tree load, false on a message or an
     * error code.
     */
    private val pendingCallbacks = LinkedList<((Boolean) -> Unit)?>()
    /**
     * The organization-tree check in flight; while it is not disposed, ensureLoggedIn only queues
     * its callback.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * The auto-login in flight; while it is not disposed, autoLogin returns at once and
     * ensureLoggedIn without force only queues.
     */
    private var loginDisposable: Disposable? = null
    /**
     * Counts autoLogin attempts made in the last three seconds; each attempt adds one and a
     * three-second timer takes it away again.
     */
    private var pendingCount = 0
    /**
     * Holds the observers of subscribeToRequest and subscribeRequest so autoLogin can cancel them
     * all. A disposed CompositeDisposable rejects new entries, so autoLogin replaces it after
     * disposing.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Stores the session id from the response cookies. For a header such as "x-sessionid=abc;
     * Path=/", the part before the first semicolon is kept and the name is stripped, giving "abc".
     * With several matching headers, the last non-empty value is the one left stored.
     */
    fun extractSessionCookie(response: Response<*>) {
        val cookies = response.raw().headers().values("Set-Cookie")
            .filter { it.startsWith("x-sessionid=") }
        val setCookie = cookies.map { it.split(";").firstOrNull()?.trim()?.replace("x-sessionid=", "") }
        for (sessionId in setCookie) {
            if (!sessionId.isNullOrEmpty()) {
                AppPreferences.putEncodedString("COOKIE", sessionId)
            }
        }
    }

    /**
     * Runs a request tied only to the view model's disposables, with the package-level
     * ResponseObserver rather than the nested class below. The request is not tracked in
     * pendingRequests or compositeDisposable, so autoLogin does not cancel it. When offline it
     * reports through onResponse and onCancel and returns null.
     */
    fun subscribeIfConnected(
        viewModel: ViewContract,
        observable: Observable<*>,
        callback: ResultCallback<*>? = null,
        showError: Boolean = true
    ): Disposable? {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback?.onResponse(showError, viewModel)
            callback?.onCancel()
            return null
        }

        callback?.onStart()
        val observer = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(app.api.callback.ResponseObserver(callback, showError, viewModel))
        viewModel.disposables.add(observer)
        return observer
    }

    /**
     * Runs a request that has no view model. Offline, it always reports with true and a null
     * contract. Online, the observer goes only into compositeDisposable.
     */
    fun subscribeToRequest(
        observable: Observable<*>,
        callback: ResultCallback<*>? = null,
        showError: Boolean = true
    ) {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback?.onResponse(true, null)
            callback?.onCancel()
            return
        }

        callback?.onStart()
        var request: ObservableRequest<*>? = null
        // The request is tracked only when errors are shown; otherwise ErrorObserver receives an
        // ObjectRef that holds null.
        if (showError) {
            // The casts are unchecked, so the element types are not verified at runtime.
            request = ObservableRequest(observable as Observable<BaseResponse<Any?>>, null, callback as ResultCallback<Any?>?)
            pendingRequests.add(request)
        }
        val observer = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ErrorObserver(Ref.ObjectRef<ObservableRequest<*>?>().also { it.element = request }, callback))
        compositeDisposable.add(observer)
    }

    /**
     * Shows the message, which defaults to the session-expired text, and then logs out through
     * AppHelper.
     */
    fun showSessionExpired(
        viewModel: ViewContract,
        message: String? = MisaApplication.instance.getString(R.string.session_expired)
    ) {
        viewModel.showMessage(message, 0)
        AppHelper.logout(viewModel.navigator, false)
    }

    /**
     * The main path for requests that may need a new login. Offline, the callback gets onResponse,
     * onMessage(null) and onCancel in that order. Online, the request is tracked and its observer
     * goes into both the view model's disposables and compositeDisposable. The view model can
     * therefore cancel it with its own lifecycle, and autoLogin can cancel it too.
     */
    fun subscribeRequest(
        viewModel: ViewContract,
        observable: Observable<*>,
        callback: ResultCallback<*>? = null,
        showError: Boolean = true
    ): Disposable? {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback?.onResponse(showError, viewModel)
            callback?.onMessage(null)
            callback?.onCancel()
            return null
        }

        callback?.onStart()
        val request = ObservableRequest(observable as Observable<BaseResponse<Any?>>, viewModel, callback as ResultCallback<Any?>?)
        pendingRequests.add(request)
        val observer = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ResponseObserver(request, callback, viewModel, showError))
        viewModel.disposables.add(observer)
        compositeDisposable.add(observer)
        return observer
    }

    /**
     * A new AuthApi is requested from ApiClient on every access.
     */
    val service: AuthApi
        get() = ApiClient.instance.getAuthApi(null)

    /**
     * Queues the callback before anything else so that whichever check is running will answer it.
     * Force skips only the running-login guard: LoginCallback calls this while its own login is
     * still undisposed. When offline, subscribeRequest answers the queue with false right away and
     * returns null, so sessionDisposable becomes null.
     */
    fun ensureLoggedIn(viewModel: ViewContract, force: Boolean, callback: ((Boolean) -> Unit)?) {
        pendingCallbacks.add(callback)
        if (sessionDisposable?.isDisposed == false) return
        if (!force && loginDisposable?.isDisposed == false) return
        val cacheCheckSession = subscribeRequest(
            viewModel,
            ApiClient.instance.getAssetApi().getOrganizationTree(),
            CacheLoadCallback(viewModel),
            true
        )
        sessionDisposable = cacheCheckSession
        cacheCheckSession?.let { viewModel.disposables.add(it) }
    }

    /**
     * Starts the credential login and hands the raw response to LoginObserver. Offline, it calls
     * onResponse and onCancel and returns null without calling onStart.
     */
    fun loginRequest(
        viewModel: ViewContract, loginParam: LoginParam,
        tenantLoginParam: TenantLoginParam?,
        callback: ItemCallback<Any?>
    ): Disposable? {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback.onResponse(true, viewModel)
            callback.onCancel()
            return null
        }
        callback.onStart()

        val observer = service.login(loginParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LoginObserver(callback, tenantLoginParam, viewModel))
        viewModel.disposables?.add(observer)
        return observer
    }

    /**
     * Loads the login session for the stored cookie, decoded from preferences. CacheSaveObserver
     * then saves the cached login data and sets the token.
     */
    fun fetchUserInfo(viewModel: ViewContract?, callback: ItemCallback<Any?>?): Disposable? {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback?.onResponse(true, viewModel)
            callback?.onCancel()
            return null
        }

        callback?.onStart()
        val observer =
            ApiClient.instance.getAssetApi().getLoginSession(AppPreferences.getDecodedString("COOKIE"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CacheSaveObserver(callback, viewModel))
        viewModel?.disposables?.add(observer)
        return observer
    }

    /**
     * Performs the tenant login with a param that already carries the access token.
     * UserInfoObserver handles the reply and may continue to fetchUserInfo.
     */
    fun fetchLoginData(
        viewModel: ViewContract?,
        tenantLoginParam: TenantLoginParam,
        callback: ItemCallback<Any?>?
    ): UserInfoObserver? {
        val connectivityManager =
            MisaApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            callback?.onResponse(true, viewModel)
            callback?.onCancel()
            return null
        }

        callback?.onStart()
        val observer = service.loginWithTenant(tenantLoginParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(UserInfoObserver(viewModel, callback))
        observer?.let { viewModel?.disposables?.add(it) }
        return observer
    }

    /**
     * The result of the three-second timer is discarded, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    fun autoLogin(viewModel: ViewContract) {
        // A login already in progress is left to finish; only one auto-login runs at a time.
        if (loginDisposable?.isDisposed == false) return
        // Cancels every request in compositeDisposable, including the one whose 401 led here;
        // those requests stay in pendingRequests until LoginCallback.onMessage cancels their
        // callbacks.
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()

        val codeCode = AppPreferences.getString("CACHE_USERNAME")
        val password = AppPreferences.getDecodedString("CACHE_PASSWORD")
        val tenantJson = AppPreferences.getString("CACHE_TENANT")
        var tenantData: TenantLoginParam? = null
        // The tenant is optional; an empty value means login proceeds without one.
        if (!tenantJson.isNullOrEmpty()) {
            try {
                val gson = GsonBuilder().setLenient().create()
                tenantData = gson.fromJson(
                    tenantJson,
                    TenantLoginParam::class.java
                )
            } catch (e: Exception) {
                // an unreadable cached tenant is treated as no tenant
                tenantData = null
            }
        }

        // Without a cached username or password, no login is tried and the session ends at once.
        if (codeCode.isNullOrEmpty() || password.isEmpty()) {
            showSessionExpired(viewModel)
        } else {
            val loginParam = LoginParam(codeCode, password)
            (MisaApplication.Companion).setAppToken(null)
            (MisaApplication.Companion).setCurrentUser(null)
            (MisaApplication.Companion).setServices(null)
            pendingCount++
            loginDisposable =
                loginRequest(
                    viewModel,
                    loginParam,
                    tenantData,
                    LoginCallback(viewModel, tenantData)
                )

            // Each attempt counts for three seconds; more than three at once ends the session.
            Observable.just("")
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pendingCount-- }

            // Because of the guard above, the count grows only when an earlier login has already
            // ended. A fourth attempt within three seconds makes the count 4, so the new login is
            // cancelled and the session is ended instead of retried.
            if (pendingCount > 3) {
                loginDisposable?.dispose()
                showSessionExpired(viewModel)
            } else {
                loginDisposable?.let { viewModel.disposables.add(it) }
            }
        }
    }

    /**
     * Handles a request tracked in pendingRequests. Exceptions thrown by the callback in onError
     * are printed and swallowed so the stream ends without a crash.
     */
    private class ResponseObserver(
        private val request: ObservableRequest<*>,
        private val callback: ResultCallback<Any?>?,
        private val viewModel: ViewContract,
        private val showError: Boolean
    ) : DisposableObserver<Any?>() {
        override fun onError(error: Throwable) {
            try {
                // On a 401 the callback hears nothing and the request stays tracked. The login
                // that follows decides its fate: LoginCallback.onMessage cancels it if the login
                // reports a message.
                if (error is HttpException && error.code() == 401) {
                    autoLogin(
                        viewModel
                    )
                    return
                }
                // For other errors, onError is reported only when showError is set, but
                // onMessage(null) and onCancel are always sent and the request is untracked.
                if (showError) {
                    callback?.onError(error, viewModel)
                }
                callback?.onMessage(null)
                callback?.onCancel()
                pendingRequests.remove(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A successful response passes its data to onSuccess. A failed one with a numeric
         * errorCode, such as "5", goes to onProgress(5). A failure whose code is missing or not a
         * number gets the ApplicationError message.
         */
        override fun onNext(response: Any) {
            response as BaseResponse<*>
            pendingRequests.remove(request)
            if (response.success) {
                callback?.onSuccess(response.data)
            } else {
                if (!response.errorCode.isNullOrEmpty()) {
                    try {
                        callback?.onProgress(response.errorCode!!.toInt())
                        return
                    } catch (ignored: Exception) {
                    }
                }
                callback?.onMessage(
                    MisaApplication.instance
                        .getString(R.string.ApplicationError)
                )
            }
        }

        /**
         * After a normal response the callback gets its result and then onCancel; after an error,
         * onCancel comes from onError instead.
         */
        override fun onComplete() {
            callback?.onCancel()
        }
    }

    /**
     * Receives the organization-tree result of ensureLoggedIn and answers every queued callback.
     */
    private class CacheLoadCallback(private val viewModel: ViewContract) : ResultCallback<Any?> {
        override fun onSuccess(data: Any?) {
            val services = data as ArrayList<OrganizationUnitResponse?>?
            val managementUnits = services?.filter {
                // A unit counts as a management unit when the flag is true or its text parses to
                // 1.0; a value shown as "1" or "1.0" qualifies.
                it?.isManagementUnit == true || it?.isManagementUnit?.toString()?.toDoubleOrNull() == 1.0
            }
            (MisaApplication.Companion).setServices(managementUnits as? ArrayList<OrganizationUnitResponse>)
            val firstService = MisaApplication.services?.getOrNull(0)
            // The first management unit supplies the vendor code and organization unit of the
            // current user, which is updated in place and stored again; with no units, the user is
            // left unchanged.
            firstService?.let {
                (MisaApplication.Companion).setCurrentUser(MisaApplication.currentUser?.apply {
                    mISACodeID = it.vendorCodeId
                    organizationUnitId = it.organizationUnitId
                })
            }
            // The range uses the queue size at the start, so a callback queued while these run
            // waits for the next check.
            for (i in 0 until pendingCallbacks.size) {
                val callback = pendingCallbacks.remove()
                callback?.invoke(true)
            }
        }

        override fun onStart() {
            viewModel.setLoading(false)
        }

        /**
         * Disposing lets the next ensureLoggedIn start a new check.
         */
        override fun onCancel() {
            viewModel.hideLoading()
            sessionDisposable?.dispose()
        }

        /**
         * Any message is shown, every waiting callback is answered with false, and the check is
         * released.
         */
        override fun onMessage(message: String?) {
            if (!message.isNullOrEmpty()) {
                viewModel.showMessage(message, 0)
            }
            for (i in 0 until pendingCallbacks.size) {
                val callback = pendingCallbacks.remove()
                callback?.invoke(false)
            }
            sessionDisposable?.dispose()
        }

        /**
         * A numeric server error code fails the waiting callbacks; the check itself is released
         * later by onCancel through onComplete.
         */
        override fun onProgress(progress: Int) {
            for (i in 0 until pendingCallbacks.size) {
                val callback = pendingCallbacks.remove()
                callback?.invoke(false)
            }
        }

        override fun onResponse(success: Boolean, contract: ViewContract?) {
            ViewContract.ViewExtensionsKt.showNetworkError(success, contract)
        }

        override fun onError(t: Throwable, contract: ViewContract?) {
            ViewContract.ViewExtensionsKt.handleError(this, t, contract)
        }
    }

    /**
     * Parses the raw login response and picks the next step: report a message, open two-factor, do
     * a tenant login, or fetch the user session. When it hands off to fetchLoginData or
     * fetchUserInfo it does not call onCancel, so the login stays undisposed until the follow-up
     * observer ends it.
     */
    private class LoginObserver(
        private val callback: ItemCallback<Any?>?,
        private val tenantLoginParam: TenantLoginParam?,
        private val viewModel: ViewContract
    ) :
        DisposableObserver<Any?>() {
        override fun onError(error: Throwable) {
            callback?.onMessage(null)
            callback?.onError(error, viewModel)
            callback?.onCancel()
        }

        override fun onComplete() {
        }

        override fun onNext(t: Any) {
            val response = t as Response<*>
            // The body is read as a string once; ResponseBody can be consumed only once.
            val anyString = response.body() as ResponseBody?
            val content: String? = anyString?.string()

            var responseDataLogin: BaseAmisLoginResponse<LoginResponse>? = null
            if (!content.isNullOrEmpty()) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    responseDataLogin = gson.fromJson(
                        content,
                        object : TypeToken<BaseAmisLoginResponse<LoginResponse>>() {}.type
                    )
                } catch (e: Exception) {
                    responseDataLogin = null
                }
            }
            if (responseDataLogin == null) {
                callback?.onMessage(MisaApplication.instance.getString(R.string.ApplicationError))
                callback?.onCancel()
                return
            }
            // A failed login still continues when subCode is 8 or 9 or the data carries a
            // multi-tenant flag; otherwise the server's subCodeMessage is reported.
            if (!responseDataLogin.success && (responseDataLogin.subCode != 8 && responseDataLogin.subCode != 9) && responseDataLogin.data?.isMultiTenants == null) {
                callback?.onMessage(responseDataLogin.subCodeMessage)
                callback?.onCancel()
                return
            }

            // The session cookie is saved before any branch below, so two-factor and tenant steps
            // can use it.
            SessionManager.extractSessionCookie(response)

            // subCode 8 means two-factor is needed; LoginCallback.onNext opens that screen.
            if (responseDataLogin.subCode == 8) {
                callback?.onNext(responseDataLogin)
                callback?.onCancel()
                return
            }

            val loginResponse = responseDataLogin.data
            if (loginResponse == null) {
                callback?.onMessage(
                    MisaApplication.instance.getString(R.string.ServiceError)
                )
                callback?.onCancel()
                return
            }

            loginResponse.apply {
                when {
                    // For a multi-tenant account, a known tenant gets the access token and
                    // continues with the tenant login. Without a known tenant, the login data is
                    // cached under CACHE_TEMP_LOGIN_DATA and onChanged is reported.
                    isMultiTenants == true && !listTenant.isNullOrEmpty() -> {
                        if (tenantLoginParam != null) {
                            tenantLoginParam.apply {
                                token = loginResponse.accessToken?.token
                            }
                            fetchLoginData(viewModel, tenantLoginParam, callback)
                            return
                        }
                        with(FormatUtils.toJson(loginResponse)) {
                            try {
                                val editor = AppPreferences.prefsShared.edit()
                                editor.putString("CACHE_TEMP_LOGIN_DATA", this)
                                editor.apply()
                            } catch (e: Exception) {
                                e.message?.let { Log.e("AppPreferences", it) }
                            }
                        }
                        callback?.onChanged(responseDataLogin)
                        callback?.onCancel()
                        return
                    }

                    // The applications comparison ignores case, so "ams" also matches; the user is
                    // cached under CACHE_TEMP_USER_INFO before the session is fetched.
                    user?.applications.equals("AMS", true) -> {
                        if (loginResponse.user == null) {
                            AppPreferences.prefsShared
                                .edit().remove("CACHE_TEMP_USER_INFO").commit()
                        } else {
                            with(FormatUtils.toJson(loginResponse.user)) {
                                try {
                                    val editor = AppPreferences.prefsShared.edit()
                                    editor.putString("CACHE_TEMP_USER_INFO", this)
                                    editor.apply()
                                } catch (e: Exception) {
                                    e.message?.let { Log.e("AppPreferences", it) }
                                }
                            }
                        }
                        fetchUserInfo(viewModel, callback)
                        return
                    }
                }
            }

            // Reached when the account neither has tenants nor matches the application;
            // LoginCallback.onEnd treats this as an expired session.
            callback?.onEnd()
            callback?.onCancel()
        }
    }

    /**
     * Completes a login by promoting the temporary cache entries and setting the current user and
     * token.
     */
    private class CacheSaveObserver(
        private val callback: ItemCallback<Any?>?,
        private val viewModel: ViewContract?
    ) :
        DisposableObserver<Any?>() {
        /**
         * onMessage(null) comes first, so with LoginCallback the tracked requests are cancelled
         * before onError is checked for a 400.
         */
        override fun onError(error: Throwable) {
            callback?.onMessage(null)
            callback?.onError(error, viewModel)
            callback?.onCancel()
        }

        override fun onComplete() {
            callback?.onCancel()
        }

        override fun onNext(response: Any) {
            response as BaseResponse<*>
            // Temporary entries are copied to the permanent keys even when missing; putString with
            // null removes the key.
            var cacheData = AppPreferences.prefsShared.getString("CACHE_TEMP_LOGIN_DATA", null)
            try {
                val editor = AppPreferences.prefsShared.edit()
                editor.putString("CACHE_LOGIN_DATA", cacheData)
                editor.apply()
            } catch (e: Exception) {
                e.message?.let { Log.e("AppPreferences", it) }
            }
            cacheData = AppPreferences.prefsShared.getString("CACHE_TEMP_USER_INFO", null)
            try {
                val editor = AppPreferences.prefsShared.edit()
                editor.putString("CACHE_USER_INFO", cacheData)
                editor.apply()
            } catch (e: Exception) {
                e.message?.let { Log.e("AppPreferences", it) }
            }
            (MisaApplication.Companion).setServices(null)
            (MisaApplication.Companion).setCurrentUser(
                (response.data as LoginAppAmsResponse?)?.context ?: ContextAmsResponse())
            var jsonArchivedContextData = FormatUtils.toJson(MisaApplication.currentUser)
            try {
                val editor = AppPreferences.prefsShared.edit()
                editor.putString("CACHE_CONTEXT", jsonArchivedContextData)
                editor.apply()
            } catch (e: Exception) {
                e.message?.let { Log.e("AppPreferences", it) }
            }
            (MisaApplication.Companion).setAppToken((response.data as LoginAppAmsResponse?)?.authorization)

            // onSuccess is sent before onComplete triggers onCancel, so LoginCallback starts
            // ensureLoggedIn while the login is still undisposed.
            callback?.onSuccess(null)
        }
    }

    /**
     * Public because fetchLoginData returns it; it handles the tenant login reply as LoginObserver
     * handles the credential login.
     */
    class UserInfoObserver(
        private val viewModel: ViewContract?,
        private val callback: ItemCallback<Any?>?
    ) : DisposableObserver<Any?>() {
        override fun onError(error: Throwable) {
            callback?.onMessage(null)
            callback?.onError(error, viewModel)
            callback?.onCancel()
        }

        override fun onComplete() {
        }

        override fun onNext(t: Any) {
            val response = t as Response<*>
            val anyString = response.body() as ResponseBody?
            val content: String? = anyString?.string()

            var responseDataLogin: BaseAmisLoginResponse<TenantDataResponse>? = null
            if (!content.isNullOrEmpty()) {
                try {
                    val gson = GsonBuilder().setLenient().create()
                    responseDataLogin = gson.fromJson(
                        content,
                        object : TypeToken<BaseAmisLoginResponse<TenantDataResponse>>() {}.type
                    )
                } catch (e: Exception) {
                    responseDataLogin = null
                }
            }
            // A body that is missing or fails to parse is reported as an ApplicationError.
            if (responseDataLogin != null) {
                // On success, the cookie is saved and, for an application match ignoring case, the
                // user is cached and the session fetched. Any other application ends with onEnd
                // and onCancel.
                if (responseDataLogin.success) {
                    SessionManager.extractSessionCookie(response)
                    responseDataLogin.apply {
                        when {
                            data?.user?.applications.equals("AMS", true) -> {
                                if (data?.user == null) {
                                    AppPreferences.prefsShared.edit().remove("CACHE_TEMP_USER_INFO")
                                        .commit()
                                } else {
                                    val strCacheTempUserInfo = FormatUtils.toJson(data?.user)
                                    try {
                                        val editor = AppPreferences.prefsShared.edit()
                                        editor.putString("CACHE_TEMP_USER_INFO", strCacheTempUserInfo)
                                        editor.apply()
                                    } catch (e: Exception) {
                                        e.message?.let { Log.e("AppPreferences", it) }
                                    }
                                }
                                fetchUserInfo(viewModel, callback)
                            }

                            else -> {
                                callback?.onEnd()
                                callback?.onCancel()
                            }
                        }
                    }
                } else {
                    // A failed tenant login reports firstValidateMessage when it is present and
                    // ApplicationError when it is not.
                    callback?.onMessage(
                        if (!responseDataLogin.firstValidateMessage.isNullOrEmpty()) responseDataLogin.firstValidateMessage else MisaApplication.instance
                            .getString(R.string.ApplicationError)
                    )
                    callback?.onCancel()
                }
            } else {
                callback?.onMessage(MisaApplication.instance.getString(R.string.ApplicationError))
                callback?.onCancel()
                return
            }
        }
    }

    /**
     * Receives the outcome of autoLogin and ends the session when login cannot complete.
     */
    private class LoginCallback(
        private val viewModel: ViewContract,
        private val tenantLoginParam: TenantLoginParam?
    ) : ItemCallback<Any?> {
        /**
         * Force is needed because loginDisposable is still active at this point; without it,
         * ensureLoggedIn would only queue the callback.
         */
        override fun onSuccess(response: Any?) {
            val loginResponse = response as BaseAmisLoginResponse<*>?
            SessionManager.ensureLoggedIn(viewModel, true, NavQueueFlush(viewModel))
        }

        override fun onStart() {
            viewModel.setLoading(false)
        }

        /**
         * Disposing the login reopens the autoLogin guard.
         */
        override fun onCancel() {
            viewModel.hideLoading()
            loginDisposable?.dispose()
        }

        override fun onResponse(success: Boolean, contract: ViewContract?) {
            ViewContract.ViewExtensionsKt.showNetworkError(success, contract)
        }

        /**
         * A login message means the waiting requests cannot be retried, so each tracked request's
         * callback gets onCancel and the queue is emptied.
         */
        override fun onMessage(message: String?) {
            for (i in 0 until pendingRequests.size) {
                val request = pendingRequests.removeFirst()
                request?.callback?.onCancel()
            }
            loginDisposable?.dispose()
        }

        override fun onProgress(progress: Int) {
        }

        /**
         * Only an HTTP 400 ends the session here; other errors are left to onMessage and onCancel.
         */
        override fun onError(error: Throwable, view: ViewContract?) {
            if (error is HttpException && error.code() == 400) {
                showSessionExpired(viewModel)
            }
        }

        override fun onEnd() {
            showSessionExpired(viewModel)
        }

        /**
         * A multi-tenant account without a cached tenant cannot be logged in again automatically.
         */
        override fun onChanged(t: Any?) {
            if (tenantLoginParam == null) {
                showSessionExpired(viewModel)
            }
        }

        /**
         * Opens the two-factor screen with the login response and the tenant, if any.
         */
        override fun onNext(response: Any?) {
            OtherActivity.builder(MisaApplication.instance)
                .setParams(
                    TwoFactorFragment.companion.buildArguments(
                        response as BaseAmisLoginResponse<LoginResponse>?,
                        tenantLoginParam,
                        false
                    )
                ).launch(
                    TwoFactorFragment::class.java
                )
        }
    }
}
