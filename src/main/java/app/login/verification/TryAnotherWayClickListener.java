/*
 * Click handler for the try-another-way link. Each click builds a new TryAnotherWayDialog fed with
 * the fragment's current userInfo and wires its selection to a ResendResultCallback that holds
 * this listener. The dialog is shown in the fragment's child fragment manager without a tag.
 */
package app.login.verification;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TryAnotherWayClickListener extends Lambda implements Function1 {
   public TryAnotherWayClickListener(TwoFactorFragment fragment) {
      super(1);
      this.owner = fragment;
   }

   @Override
   public Object invoke(Object clicked) {
      this.invoke((View)clicked);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      TryAnotherWayDialog dialog = new TryAnotherWayDialog();
      TwoFactorFragment fragment = this.owner;

      dialog.verificationInfo = fragment.userInfo;
      dialog.onOptionSelected = new ResendResultCallback(this);
      dialog.show(fragment.getChildFragmentManager(),null);
   }

   public final TwoFactorFragment owner;
}
