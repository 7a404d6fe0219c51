/*
 * Shows a dialog that offers other ways to receive a verification code: by phone, by email or
 * through an authenticator app. It is built from a LoginAnotherWayResponse that callers assign to
 * verificationInfo before the view is created. onViewCreated hides each option row whose data is
 * missing, fills the row texts from formatted HTML strings, and attaches one click handler to each
 * row and button. Views are looked up through findCachedView, which keeps them in viewCache until
 * onDestroyView or clearResources empties it.
 */
package app.login.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.HashMap;

import api.response.auth.LoginAnotherWayResponse;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.asset.enums.AuthType;
import app.base.BaseDialogFragment;

import vn.com.cyretro.c.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TryAnotherWayDialog extends BaseDialogFragment {
    /**
     * Read only in onViewCreated; if it is null, every option row is hidden.
     */
    public LoginAnotherWayResponse verificationInfo;
    public Function2<? super AuthType, ? super Boolean, Unit> onOptionSelected;
    /**
     * Maps a view id to the view found for it; findCachedView creates it on first use.
     */
    public HashMap viewCache;

//    Override ----------------------------------------------------------------------------------//

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_login_try_another_way;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only an explicit Boolean.TRUE shows the app row; false, a null flag or missing info all
        // hide it, because areEqual treats null and TRUE as unequal.
        if (Intrinsics.areEqual(this.verificationInfo != null ? this.verificationInfo.hasAuthenticatorApp : null, Boolean.TRUE)) {
            LinearLayout lnWithApp = (LinearLayout) this.findCachedView(R.id.lnWithApp);
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row takes no space in the layout.
            lnWithApp.setVisibility(0);
        } else {
            LinearLayout lnWithApp = (LinearLayout) this.findCachedView(R.id.lnWithApp);
            lnWithApp.setVisibility(8);
        }

        String phoneNumber = this.verificationInfo != null ? this.verificationInfo.phoneNumber : null;
        // A null or empty number hides the row; for example "" has length 0 and gives GONE, while
        // any non-empty string shows it.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            LinearLayout lnWithPhone = (LinearLayout) this.findCachedView(R.id.lnWithPhone);
            lnWithPhone.setVisibility(8);
        } else {
            LinearLayout lnWithPhone = (LinearLayout) this.findCachedView(R.id.lnWithPhone);
            lnWithPhone.setVisibility(0);
        }

        String email = this.verificationInfo != null ? this.verificationInfo.email : null;
        if (email == null || email.length() == 0) {
            LinearLayout lnWithEmail = (LinearLayout) this.findCachedView(R.id.lnWithEmail);
            lnWithEmail.setVisibility(8);
        } else {
            LinearLayout lnWithEmail = (LinearLayout) this.findCachedView(R.id.lnWithEmail);
            lnWithEmail.setVisibility(0);
        }

        AppCompatTextView textView = (AppCompatTextView) this.findCachedView(R.id.tvWithPhone);
        Object[] phoneArgs = new Object[1];
        phoneArgs[0] = this.verificationInfo != null ? this.verificationInfo.phoneNumber : null;
        // The texts are set even for rows hidden above; fromHtml with flag 0 uses legacy parsing,
        // so markup in the string resource is rendered.
        textView.setText(HtmlCompat.fromHtml(this.getString(R.string.receive_verification_phone, phoneArgs), 0));
        textView = (AppCompatTextView) this.findCachedView(R.id.tvWithEmail);
        Object[] emailArgs = new Object[1];
        emailArgs[0] = this.verificationInfo != null ? this.verificationInfo.email : null;
        textView.setText(HtmlCompat.fromHtml(this.getString(R.string.receive_verification_email, emailArgs), 0));
        textView = (AppCompatTextView) this.findCachedView(R.id.tvWithApp);
        textView.setText(HtmlCompat.fromHtml(this.getString(R.string.receiver_verification_authen_app), 0));
        // the handler's first argument selects the action: 0 phone, 1 email, 2 app, 3 return to login, 4 cancel
        LinearLayout layout = (LinearLayout) this.findCachedView(R.id.lnWithPhone);
        // Every row gets a handler even when it is hidden; a GONE view receives no touches, so a
        // hidden option cannot be picked.
        ViewExtensionsKt.onClick(layout, new unnamed.ContactTypeClickHandler(0, this));
        layout = (LinearLayout) this.findCachedView(R.id.lnWithEmail);
        ViewExtensionsKt.onClick(layout, new unnamed.ContactTypeClickHandler(1, this));
        layout = (LinearLayout) this.findCachedView(R.id.lnWithApp);
        ViewExtensionsKt.onClick(layout, new unnamed.ContactTypeClickHandler(2, this));
        AppCompatTextView button = (AppCompatTextView) this.findCachedView(R.id.tvReturnLogin);
        ViewExtensionsKt.onClick(button, new unnamed.ContactTypeClickHandler(3, this));
        button = (AppCompatTextView) this.findCachedView(R.id.tvCancel);
        ViewExtensionsKt.onClick(button, new unnamed.ContactTypeClickHandler(4, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is destroyed stops findCachedView from returning views
        // of the old hierarchy after the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void clearResources() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for resId, or looks it up under getView() and caches it; it returns
     * null when the fragment has no view, and the callers in onViewCreated cast and use the result
     * without a null check.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(resId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            // A lookup that finds nothing stores null, which the next call treats as a miss and
            // looks up again.
            cached = root.findViewById(resId);
            this.viewCache.put(resId, cached);
        }

        return cached;
    }
}
