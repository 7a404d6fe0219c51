/*
 * Declares what the verification screen must show: other verification options, tenant choices, a
 * permission error, success, and closing the dialog.
 */
package app.login.verification;

import api.response.auth.LoginAnotherWayResponse;
import api.response.auth.LoginResponse;

import app.api.callback.ViewContract;

public interface VerificationView extends ViewContract {
    void showVerificationInfo(LoginAnotherWayResponse result);

    void showTenants(LoginResponse data);

    void showPermissionError();

    void onVerifySuccess();

    void dismissDialog();
}
