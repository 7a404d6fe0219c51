package app.asset.audit.detail.adapter;

import allocation.process.Asset;
import android.view.View;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Forwards a row click to the adapter's listener with the asset bound to that row. Nothing happens
 * when no listener was given.
 */
public final class ItemClickAction extends i implements l {
   public final AuditDetailAdapter adapter;
   public final Asset item;

   public ItemClickAction(AuditDetailAdapter adapter, Asset item) {
      super(1);
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public Object d(Object view) {
      h.f((View) view, "it");
      l<Asset, k> listener = this.adapter.itemClickListener;
      if (listener != null) {
         listener.d(this.item);
      }
      return k.a;
   }
}
