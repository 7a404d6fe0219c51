/*
 * Watches the verification code field of a TwoFactorFragment and enables the verify button only
 * when the text is exactly six characters long. Every edit also resets the field's error border.
 */
package app.login.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import vn.com.cyretro.c.amisasset.R;

public final class VerificationCodeWatcher implements TextWatcher {
   public final TwoFactorFragment fragment;

   public VerificationCodeWatcher(TwoFactorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable s) {

     // A null Editable is rejected with NullPointerException. Otherwise every edit ends by
     // restoring bg_edittext_border, which clears the error background set by dismissDialog.
     if(s==null){
       throw new NullPointerException();
     }else {
       // Example: five characters leave the button disabled at alpha 0.6, the sixth enables it at
       // alpha 1.0, and a seventh disables it again.
       if(s.length() > 0 && s.length() == 6) {
         AppCompatTextView tvVerifyTwoFactor = (AppCompatTextView)this.fragment.findViewCached(R.id.tvVerifyTwoFactor);
         tvVerifyTwoFactor.setAlpha(1.0F);
         tvVerifyTwoFactor = (AppCompatTextView)this.fragment.findViewCached(R.id.tvVerifyTwoFactor);
         tvVerifyTwoFactor.setEnabled(true);
       } else {
         AppCompatTextView tvVerifyTwoFactor = (AppCompatTextView)this.fragment.findViewCached(R.id.tvVerifyTwoFactor);
         tvVerifyTwoFactor.setAlpha(0.6F);
         tvVerifyTwoFactor = (AppCompatTextView)this.fragment.findViewCached(R.id.tvVerifyTwoFactor);
         tvVerifyTwoFactor.setEnabled(false);
       }
       ((LinearLayout)this.fragment.findViewCached(R.id.lnVerificationCode)).setBackgroundResource(R.drawable.bg_edittext_border);
     }
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
