/*
 * Handles the two header clicks of the overview screen, with one instance per action, chosen by
 * the index given at construction. The fragment reference is cast to OverviewFragment each time it
 * is used. For the unit action, the handler builds a FilterUnitDialog from the application-wide
 * unit items and clears their favorite flags. It preselects the current user's unit and shows the
 * dialog in the fragment's child fragment manager, but only when the application's unit collection
 * is non-empty. The notification action launches NotificationFragment through OtherActivity.
 */
package app.audit.chart;

import androidx.fragment.app.FragmentManager;

import allocation.process.ContextAmsResponse;

import app.asset.filter.AssetListParams;
import app.asset.filter.type.FilterUnitDialog;
import app.notification.NotificationFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

// index 0 opens the organization unit picker, index 1 opens the notifications screen.
public final class OverviewClickHandler extends Lambda implements Function1 {
   /**
    * Selects the branch taken in invoke; fixed at construction.
    */
   public final int index;
   /**
    * Expected to be an OverviewFragment: invoke casts it on every click, so any other object fails
    * with ClassCastException.
    */
   public final Object fragment;

   @Override
   public final Object invoke(Object view) {
      int action = this.index;
      if (action != 0) {
         if (action != 1) {
            throw null;
         } else {
            OtherActivity.builder(((OverviewFragment)this.fragment).getHostActivity()).launch(NotificationFragment.class);
            return Unit.INSTANCE;
         }
      } else {
         Collection organizationUnits = MisaApplication.services;
         int isEmpty;
         // A null collection and an empty one are treated alike: isEmpty becomes 1 and no dialog
         // is shown.
         if (organizationUnits != null && !organizationUnits.isEmpty()) {
            isEmpty = 0;
         } else {
            isEmpty = 1;
         }

         if (isEmpty == 0) {
            FilterUnitDialog dialog = new FilterUnitDialog();
            String text = ((OverviewFragment)this.fragment).getString(R.string.unit_management);
            dialog.setTitle(text);
            text = ((OverviewFragment)this.fragment).getString(R.string.hint_search_unit_use);
            dialog.setHint(text);
            ArrayList<AssetListParams> unitItems = MisaApplication.serviceItems;

            // The loop changes the item objects held in MisaApplication.serviceItems, so their
            // favorite flag is cleared application-wide, not just for this dialog; null entries
            // are skipped.
            for (AssetListParams item : unitItems) {
               if (item != null) {
                  item.favorite = false;
               }
            }

            dialog.setItems(unitItems);
            ContextAmsResponse context = MisaApplication.currentUser;
            Integer unitId;
            // With no current user the preselected unit carries a null id.
            if (context != null) {
               unitId = context.organizationUnitId;
            } else {
               unitId = null;
            }

            // Only the unit id is meaningful here; the other fields are passed as null or false.
            dialog.selectedUnit = new AssetListParams(unitId, (String)null, (String)null, (Integer)null, false, false, (Integer)null, false, false, 510);
            // The dialog reports the chosen unit to SelectedItemUpdater.
            dialog.onUnitSelected = SelectedItemUpdater.INSTANCE;
            FragmentManager childFragmentManager = ((OverviewFragment)this.fragment).getChildFragmentManager();
            dialog.showIn(childFragmentManager);
         }

         // Also returned when there are no units, so the click then has no visible effect.
         return Unit.INSTANCE;
      }
   }

   public OverviewClickHandler(int index, Object fragment) {
      // The Kotlin Lambda base takes the arity, 1 here, matching Function1.
      super(1);
      this.index = index;
      this.fragment = fragment;
   }
}
