/*
 * Click handler for the two-factor verification screen, acting on the TwoFactorFragment held in
 * target. Which 0 flips the remember choice and refreshes its icon, which 2 goes back through the
 * host activity, and which 1 submits the code. Submitting checks the field first. A blank code
 * shows an error and refocuses the field; otherwise the code, the auth type, the remember choice
 * and the token from the earlier login response go to the presenter's verifyTwoFactor.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.data.params.misaids.TwoFactorParam;

import app.base.host.BaseActivity;
import app.asset.enums.AuthType;
import api.response.auth.AccessToken;
import api.response.auth.BaseAmisLoginResponse;
import api.response.auth.LoginResponse;
import app.login.verification.TwoFactorFragment;
import app.login.verification.VerificationPresenter;
import app.ui.focus.KeyboardRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VerificationClickListener extends Lambda implements Function1 {
    public final int which;
    public final Object target;

    public VerificationClickListener(int which, Object target) {
        super(1);
        this.which = which;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        String token;
        // isAppAuth starts true and is cleared only when the fragment's verifyType is not
        // AuthType.APP.
        boolean isAppAuth = true;
        if (this.which != 0) {
            if (this.which == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                final TwoFactorFragment twoFactorFragment = (TwoFactorFragment) this.target;
                TwoFactorFragment.Companion companion = TwoFactorFragment.companion;
                EditText editText = (EditText) twoFactorFragment.findViewCached(R.id.edtVerificationCode);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edtVerificationCode");
                Editable text = editText.getText();
                Intrinsics.checkExpressionValueIsNotNull(text, "edtVerificationCode.text");
                // Only whitespace counts as empty: "  " is rejected, while " 12 " passes and is
                // sent below untrimmed.
                boolean isEmpty = StringsKt.trim(text).length() == 0;
                if (isEmpty) {
                    String string = twoFactorFragment.getString(R.string.error_verify_code);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_verify_code)");
                    twoFactorFragment.showMessage(string, 0);
                    final BaseActivity context = twoFactorFragment.getHostActivity();
                    final EditText editText2 = (EditText) twoFactorFragment.findViewCached(R.id.edtVerificationCode);
                    Intrinsics.checkExpressionValueIsNotNull(editText2, "edtVerificationCode");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Intrinsics.checkParameterIsNotNull(editText2, "textView");
                    // The keyboard request is posted to the field rather than run now, so it runs
                    // on a later pass of the view's message queue.
                    editText2.post(new KeyboardRequester(editText2, context));
                } else {
                    VerificationPresenter verificationPresenter = (VerificationPresenter) twoFactorFragment.getPresenter();
                    EditText editText3 = (EditText) twoFactorFragment.findViewCached(R.id.edtVerificationCode);
                    Intrinsics.checkExpressionValueIsNotNull(editText3, "edtVerificationCode");
                    String code = editText3.getText().toString();
                    BaseAmisLoginResponse baseLoginResponse = twoFactorFragment.responseData;
                    LoginResponse loginResponse;
                    AccessToken accessToken;
                    // A null at any step from responseData through data and accessToken leaves the
                    // token null rather than failing.
                    if (baseLoginResponse == null || (loginResponse = (LoginResponse) baseLoginResponse.data) == null || (accessToken = loginResponse.accessToken) == null) {
                        token = null;
                    } else {
                        token = accessToken.token;
                    }
                    Boolean rememberChecked = twoFactorFragment.rememberChecked;
                    if (twoFactorFragment.verifyType != AuthType.APP) {
                        isAppAuth = false;
                    }
                    verificationPresenter.verifyTwoFactor(new TwoFactorParam(code, Boolean.valueOf(isAppAuth), rememberChecked, token), null);
                }
            } else if (this.which == 2) {
                // Back goes through the host activity's onBackPressed, the same handler the system
                // back key reaches.
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ((TwoFactorFragment) this.target).getHostActivity().onBackPressed();
            } else {
                // Codes other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
        } else {
            // The remember flag is toggled before updateRememberIcon runs, so the icon reflects
            // the new value.
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            ((TwoFactorFragment) this.target).rememberChecked = !((TwoFactorFragment) this.target).rememberChecked;
            ((TwoFactorFragment) this.target).updateRememberIcon();
        }
        return Unit.INSTANCE;
    }
}
