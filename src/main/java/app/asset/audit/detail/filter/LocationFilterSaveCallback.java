/*
 * Writes the keys of the FormItems chosen in the location dialog into the filter's location list,
 * then refreshes the location text on AuditFilterDialog.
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

public final class LocationFilterSaveCallback extends Lambda implements Function1 {
   public final LocationFilterDialogAction action;

   public LocationFilterSaveCallback(LocationFilterDialogAction action) {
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
            // Each key is stored unchanged, which is the DifferenceState chosen in
            // LocationFilterDialogAction. A null item contributes a null entry.
            keys.add(item != null ? item.key : null);
         }
         // toMutableList returns a new list, so the stored value is separate from keys.
         ArrayList keyList = (ArrayList) CollectionsKt.toMutableList(keys);
         // Slot 4 goes with locationList$delegate; the other callbacks use slots 0, 1 and 3 with
         // their own delegates.
         filter.locationList$delegate.setValue(AfterAuditFilterModel.propertyRefs[4], keyList);
      }

      // Runs even with no filter, so the text is always refreshed after a change.
      this.action.fragment.updateLocationText();
      return Unit.INSTANCE;
   }
}
