/*
 * Copies the keys of the FormItems chosen in the quantity-difference dialog into the filter's
 * quantity list, then refreshes the quantity text on AuditFilterDialog.
 */
package app.asset.audit.detail.filter;

import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiffFilterSaveCallback extends Lambda implements Function1 {
   public final DiffFilterDialogAction action;

   public DiffFilterSaveCallback(DiffFilterDialogAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object invoke(Object selectedList) {
      Iterable selected = (ArrayList) selectedList;
      Intrinsics.checkParameterIsNotNull(selected, "selected");
      AfterAuditFilterModel filter = this.action.fragment.filter;
      if (filter != null) {
         ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
         for (FormItem item : (Iterable<FormItem>) selected) {
            // Keys are stored as they are, so they are the DifferenceState values that
            // DiffFilterDialogAction put into its items. A null item adds a null entry.
            keys.add(item != null ? item.key : null);
         }
         // toMutableList returns a new list, so the filter does not share keys.
         ArrayList keyList = (ArrayList) CollectionsKt.toMutableList(keys);
         // Slot 1 goes with quantityList$delegate; the other callbacks use slots 0, 3 and 4 with
         // their own delegates.
         filter.quantityList$delegate.setValue(AfterAuditFilterModel.propertyRefs[1], keyList);
      }

      // This runs whether or not a filter exists.
      this.action.fragment.updateQuantityText();
      return Unit.INSTANCE;
   }
}
