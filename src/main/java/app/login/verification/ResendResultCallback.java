/*
 * Handles the choice made in the try-another-way dialog for the owning TwoFactorFragment, which is
 * reached through owner.owner. A back choice presses back on the host activity. Otherwise the
 * chosen verification type is stored and described, and a fresh code is requested for types with
 * ordinal 0 or 1. The code field is then cleared and the keyboard is reopened after a short delay.
 */
package app.login.verification;

import android.os.Handler;
import android.widget.EditText;

import api.response.auth.AccessToken;
import api.response.auth.LoginAnotherWayResponse;
import app.asset.enums.AuthType;
import app.base.host.BaseActivity;
import app.ui.focus.KeyboardShower;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.data.params.misaids.ResendCodeParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResendResultCallback extends Lambda implements Function2 {
   public ResendResultCallback(TryAnotherWayClickListener listener) {
      super(2);
      this.owner = listener;
   }

   /**
    * Kotlin Function2 entry point: unboxes the dialog's two arguments, delegates to the typed
    * overload and returns Unit.
    */
   @Override
   public Object invoke(Object type, Object back) {
      this.invoke((AuthType)type, ((Boolean)back).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(AuthType authType, boolean back) {
      if(back) {
         this.owner.owner.getHostActivity().onBackPressed();
      } else {
         this.owner.owner.updateDescription(authType);
         // updateDescription assigns verifyType, so re-reading it here yields the type just
         // chosen.
         authType = this.owner.owner.verifyType;
         VerificationPresenter presenter;
         ResendCodeParam param;
         Integer code;
         // A null type skips the request but still clears the field below. Ordinals other than 0
         // and 1 send no request at all.
         if(authType != null) {
            int ordinal = authType.ordinal();
            if(ordinal != 0) {
               if(ordinal == 1) {
                  presenter = (VerificationPresenter)this.owner.owner.getPresenter();
                  authType = this.owner.owner.verifyType;
                  if(authType != null) {
                     code = Integer.valueOf(authType.code);
                  } else {
                     code = null;
                  }

                  // Both request branches build the same ResendCodeParam from the type's code and
                  // the access token of userInfo. The token is null when userInfo or its
                  // accessToken is missing.
                  LoginAnotherWayResponse info = this.owner.owner.userInfo;
                  String token = null;
                  if(info != null) {
                     AccessToken accessToken = info.accessToken;
                     if(accessToken != null) {
                        token = accessToken.token;
                     }
                  }

                  param = new ResendCodeParam(code, token);
                  presenter.resendCodeByEmail(param);
               }
            } else {
               presenter = (VerificationPresenter)this.owner.owner.getPresenter();
               authType = this.owner.owner.verifyType;
               code = null;
               if(authType != null) {
                  code = Integer.valueOf(authType.code);
               }

               LoginAnotherWayResponse info = this.owner.owner.userInfo;
               String token = null;
               if(info != null) {
                  AccessToken accessToken = info.accessToken;
                  if(accessToken != null) {
                     token = accessToken.token;
                  }
               }

               param = new ResendCodeParam(code, token);
               presenter.resendCodeByEmail(param);
            }
         }

         ((EditText)this.owner.owner.findViewCached(R.id.edtVerificationCode)).setText((CharSequence)"");
         // The code field is emptied first. KeyboardShower then runs 150 ms later through a new
         // Handler tied to the current thread's looper.
         BaseActivity activity = this.owner.owner.getHostActivity();
         EditText textView = (EditText)this.owner.owner.findViewCached(R.id.edtVerificationCode);
         (new Handler()).postDelayed(new KeyboardShower(textView,activity), 150L);

      }
   }


   public final TryAnotherWayClickListener owner;
}
