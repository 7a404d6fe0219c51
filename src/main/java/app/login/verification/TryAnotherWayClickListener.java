package app.login.verification;

import android.view.View;

import w0.p.b.l;

/**
 * Opens TryAnotherWayDialog with the current userInfo. The selection reaches the fragment through
 * ResendResultCallback and owner.
 */
public final class TryAnotherWayClickListener extends w0.p.c.i implements l {
   public TryAnotherWayClickListener(TwoFactorFragment fragment) {
      super(1);
      this.owner = fragment;
   }

   @Override
   public Object d(Object clicked) {
      this.invoke((View)clicked);
      return w0.k.a;
   }

   public final void invoke(View view) {
      TryAnotherWayDialog dialog = new TryAnotherWayDialog();
      TwoFactorFragment fragment = this.owner;

      dialog.verificationInfo = fragment.userInfo;
      dialog.onOptionSelected = new ResendResultCallback(this);
      dialog.p0(fragment.getChildFragmentManager(),null);
   }

   public final TwoFactorFragment owner;
}
