/*
 * Opens a multi-select dialog for the quantity-difference filter when its view is clicked. It
 * offers NOT_DIFFERENCE, DIFFERENCE and RECORD_NEW, each labelled from the state's labelRes
 * string. The current choice comes from the filter's quantity list, with each state wrapped as a
 * FormItem keyed by the state itself. DiffFilterSaveCallback writes the new choice back and
 * refreshes the quantity text. A new dialog and callback are built on every click, so nothing is
 * kept between openings.
 */
package app.asset.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.asset.enums.DifferenceState;
import app.asset.filter.AfterAuditFilterModel;
import app.model.item.FormItem;
import app.ui.picker.MultiSelectDialog;

import java.util.ArrayList;

import vn.com.cyretro.c.amisasset.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiffFilterDialogAction extends Lambda implements Function1 {
   public final AuditFilterDialog fragment;

   public DiffFilterDialogAction(AuditFilterDialog fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view) {
      Intrinsics.checkParameterIsNotNull((View) view, "it");
      MultiSelectDialog dialog = new MultiSelectDialog();
      AfterAuditFilterModel filter = this.fragment.filter;
      Iterable selectedStates;
      ArrayList selectedItems;
      // A null filter or a null list gives no preselection, while an empty list gives an empty
      // one. Each element is cast to DifferenceState during iteration.
      if (filter != null && (selectedStates = filter.getQuantityList()) != null) {
         selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedStates, 10));
         for (DifferenceState state : (Iterable<DifferenceState>) selectedStates) {
            // Preselected items carry only the state as their key, with an empty label; the
            // labelled entries come from setItems below.
            selectedItems.add(new FormItem(state, "", false, null, null, null, 60));
         }
      } else {
         selectedItems = null;
      }
      dialog.setSelectedItems(selectedItems);
      // Three options are offered here; RECORD_NEW is the one missing from the location and usage
      // dialogs.
      Iterable states = CollectionsKt.arrayListOf(new DifferenceState[]{DifferenceState.NOT_DIFFERENCE, DifferenceState.DIFFERENCE,
            DifferenceState.RECORD_NEW});
      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
      for (DifferenceState state : (Iterable<DifferenceState>) states) {
         // labelRes must name a string resource, or getString throws.
         items.add(new FormItem(state, this.fragment.getString(state.labelRes), false, null, null, null, 60));
      }
      dialog.setItems(items);
      // The callback keeps this action so it can reach the dialog's filter when the selection
      // changes.
      dialog.onSelectionChanged = new DiffFilterSaveCallback(this);
      String title = this.fragment.getString(R.string.asset_quantity);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.asset_quantity)");
      dialog.setTitle(title);
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
      dialog.showIn(childFragmentManager);
      return Unit.INSTANCE;
   }
}
