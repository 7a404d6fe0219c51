/*
 * Handles a click on one adapter row: it keeps the adapter and that row's Asset and, when invoked
 * with the clicked view, passes the Asset to the adapter's itemClickListener.
 */
package app.asset.audit.detail.adapter;

import allocation.process.Asset;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
   public final AuditDetailAdapter adapter;
   public final Asset item;

   public ItemClickAction(AuditDetailAdapter adapter, Asset item) {
      super(1);
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkParameterIsNotNull((View) view, "it");
      Function1<Asset, Unit> listener = this.adapter.itemClickListener;
      // A null listener turns the click into a no-op. The item is passed on even when it is null.
      if (listener != null) {
         listener.invoke(this.item);
      }
      return Unit.INSTANCE;
   }
}
