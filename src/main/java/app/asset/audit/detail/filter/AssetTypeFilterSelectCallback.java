/*
 * Caches the item list reported by the asset type picker on AuditFilterDialog.selectedItems,
 * replacing any earlier list, so AssetTypeFilterDialogAction can seed the next picker with it.
 */
package app.asset.audit.detail.filter;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeFilterSelectCallback extends Lambda implements Function1 {
   public final AssetTypeFilterDialogAction action;

   public AssetTypeFilterSelectCallback(AssetTypeFilterDialogAction action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object invoke(Object items) {
      ArrayList list = (ArrayList) items;
      // A plain assignment: the dialog holds the very list object it was given.
      this.action.fragment.selectedItems = list;
      return Unit.INSTANCE;
   }
}
