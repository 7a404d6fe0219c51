/*
 * Declares the presenter for the verification screen: submitting a two-factor check together with
 * the tenant login parameters, and resending the code by email or by SMS, each with a
 * ResendCodeParam.
 */
package app.login.verification;

import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam;

import api.response.auth.TenantLoginParam;

import app.api.callback.PresenterContract;

public interface VerificationPresenter extends PresenterContract<VerificationView> {
    void verifyTwoFactor(TwoFactorParam param, TenantLoginParam tenantParam);

    void resendCodeByEmail(ResendCodeParam request);

    void resendCodeBySms(ResendCodeParam request);
}
