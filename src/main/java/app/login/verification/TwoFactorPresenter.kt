/*
 * Presenter for two-factor verification. Both resend requests go through
 * SessionManager.subscribeIfConnected with a callback bound to the view. Verification is handed to
 * TwoFactorSubmitAction, which does its own connectivity check and subscription.
 */
package app.login.verification

import api.response.auth.TenantLoginParam
import app.api.callback.BasePresenter
import app.api.callback.SessionManager
import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam

class TwoFactorPresenter : BasePresenter<VerificationView>(), VerificationPresenter{
    override fun resendCodeBySms(param: ResendCodeParam) {
        withView { view ->
            val disposable = dispatcher.resendOtpAnotherWay(param)
            // The SMS resend uses resendOtpAnotherWay with TenantCallback.
            SessionManager.subscribeIfConnected(view, disposable, TenantCallback(view))
        }
    }

    override fun resendCodeByEmail(param: ResendCodeParam) {
        withView { view ->
            val disposable = dispatcher.resendOtp(param)
            // The email resend uses resendOtp with ResendCallback.
            SessionManager.subscribeIfConnected(view, disposable, ResendCallback(view))
        }
    }

    override fun verifyTwoFactor(twoFactorParam: TwoFactorParam, tenantLoginParam: TenantLoginParam?) {
        withView(TwoFactorSubmitAction(twoFactorParam, tenantLoginParam))
    }
}
