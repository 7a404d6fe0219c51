/*
 * Turns the FormItems chosen in the asset type picker back into AssetTypeResponse objects and
 * stores them as the filter's type list. It then refreshes the dialog's group text. Only the key,
 * defaultValue and value of each FormItem are carried over, and every other constructor argument
 * is left null.
 */
package app.asset.audit.detail.filter;

import allocation.process.AssetTypeResponse;

import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeFilterSaveCallback extends Lambda implements Function1 {
   public final AssetTypeFilterDialogAction action;

   public AssetTypeFilterSaveCallback(AssetTypeFilterDialogAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object invoke(Object selectedList) {
      Iterable selected = (ArrayList) selectedList;
      Intrinsics.checkParameterIsNotNull(selected, "selected");
      AfterAuditFilterModel filter = this.action.fragment.filter;
      if (filter != null) {
         ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
         for (FormItem item : (Iterable<FormItem>) selected) {
            Object key;
            if (item != null) {
               key = item.key;
            } else {
               key = null;
            }
            // A key that is not an Integer, including null, becomes a null type id. For example, a
            // String key "7" is stored as null, not as 7.
            if (!(key instanceof Integer)) {
               key = null;
            }
            Integer typeId = (Integer) key;
            // defaultValue and value must each be a String or null, or these casts throw
            // ClassCastException.
            String defaultValue = item != null ? (String) item.defaultValue : null;
            String value = item != null ? (String) item.value : null;
            types.add(new AssetTypeResponse(null, null, null, defaultValue, typeId, value, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, 524231));
         }
         // toMutableList returns a new list, so the stored value is not the types list built
         // above.
         ArrayList typeList = (ArrayList) CollectionsKt.toMutableList(types);
         // Slot 0 goes with typeList$delegate; the other callbacks use slots 1, 3 and 4 with their
         // own delegates.
         filter.typeList$delegate.setValue(AfterAuditFilterModel.propertyRefs[0], typeList);
      }

      // This runs even when filter is null, so the text is refreshed in either case.
      this.action.fragment.updateGroupText();
      return Unit.INSTANCE;
   }
}
