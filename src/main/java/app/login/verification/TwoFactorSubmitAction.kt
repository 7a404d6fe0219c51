/*
 * Submits the OTP login for two-factor verification on behalf of a view. It checks connectivity
 * first. When offline, it calls retry and cancels the callback without sending a request. When
 * online, it marks the callback started, sends loginWithOtp on the IO scheduler and delivers the
 * result on the main thread through ResponseCallback. The subscription is then added to the view's
 * disposables.
 */
package app.login.verification

import android.content.Context
import android.net.ConnectivityManager
import api.response.auth.LoginResponse
import api.response.auth.TenantLoginParam
import app.api.callback.ResponseCallback
import app.api.callback.SessionManager
import app.api.callback.ViewContract.ViewExtensionsKt.retry
import app.callback.ItemCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.com.cyretro.c.amisasset.MisaApplication
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam

class TwoFactorSubmitAction(
    private val param: TwoFactorParam,
    private val tenantLoginParam: TenantLoginParam?
) : (VerificationView) -> Unit {
    override fun invoke(view: VerificationView) {
        val callback: VerifyCallback = VerifyCallback(view)
        val context: Context = MisaApplication.instance
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, so a null value and a not-connected
        // network both count as offline.
        if (networkInfo == null || !networkInfo.isConnected) {
            retry(callback, true, view, 0, null)
            callback.onCancel()
            // The offline path returns here, so onStart is never called and no login request is
            // sent.
            return
        }
        callback.onStart()
        val disposable = SessionManager.service.loginWithOtp(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ResponseCallback(tenantLoginParam, view, callback as ItemCallback<LoginResponse>))
        // The subscription is stored only when the view exposes a disposables container. When that
        // is null the request still runs but is not tracked by the view.
        view.disposables?.add(disposable)
    }
}
