package app.asset.audit.detail.filter;

import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;

import java.util.ArrayList;

import w0.k;
import w0.l.e;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Saves the quantity-difference choice from the multi-select dialog, then refreshes the summary
 * text even when there is no filter.
 */
public final class DiffFilterSaveCallback extends i implements l {
   public final DiffFilterDialogAction action;

   public DiffFilterSaveCallback(DiffFilterDialogAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object d(Object selectedList) {
      Iterable selected = (ArrayList) selectedList;
      h.f(selected, "selected");
      AfterAuditFilterModel filter = this.action.fragment.filter;
      if (filter != null) {
         // A null entry adds a null key. An empty selection stores an empty list.
         ArrayList keys = new ArrayList<>(u0.a.p.a.l(selected, 10));
         for (FormItem item : (Iterable<FormItem>) selected) {
            keys.add(item != null ? item.key : null);
         }
         ArrayList keyList = (ArrayList) e.z(keys);
         // Slot 1 goes with quantityListDelegate; the other callbacks use slots 0, 3 and 4 with
         // their own delegates.
         filter.quantityListDelegate.setValue(AfterAuditFilterModel.delegatedProperties[1], keyList);
      }

      this.action.fragment.updateQuantityText();
      return k.a;
   }
}
