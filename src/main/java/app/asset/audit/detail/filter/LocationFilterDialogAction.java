/*
 * Opens a multi-select dialog for the asset location filter when its view is clicked. It offers
 * NOT_DIFFERENCE and DIFFERENCE, labelled through each state's labelRes. The filter's location
 * list supplies the preselection, with each state wrapped as a FormItem that has an empty label.
 * LocationFilterSaveCallback stores the new choice in the filter and refreshes the location text.
 * The dialog and callback are rebuilt on each click.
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

public final class LocationFilterDialogAction extends Lambda implements Function1 {
   public final AuditFilterDialog fragment;

   public LocationFilterDialogAction(AuditFilterDialog fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view) {
      // The clicked view is only null-checked; its value is not used.
      Intrinsics.checkParameterIsNotNull((View) view, "<anonymous parameter 0>");
      MultiSelectDialog dialog = new MultiSelectDialog();
      AfterAuditFilterModel filter = this.fragment.filter;
      Iterable selectedStates;
      ArrayList selectedItems;
      // A null filter or list means no preselection. Each stored element is cast to
      // DifferenceState, so an element of another type throws ClassCastException.
      if (filter != null && (selectedStates = filter.getLocationList()) != null) {
         selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedStates, 10));
         for (DifferenceState state : (Iterable<DifferenceState>) selectedStates) {
            // Only the key matters for these entries; their label stays empty.
            selectedItems.add(new FormItem(state, "", false, null, null, null, 60));
         }
      } else {
         selectedItems = null;
      }
      dialog.setSelectedItems(selectedItems);
      // Only two options are offered; RECORD_NEW is not available for location.
      Iterable states = CollectionsKt.arrayListOf(new DifferenceState[]{DifferenceState.NOT_DIFFERENCE, DifferenceState.DIFFERENCE});
      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
      for (DifferenceState state : (Iterable<DifferenceState>) states) {
         items.add(new FormItem(state, this.fragment.getString(state.labelRes), false, null, null, null, 60));
      }
      dialog.setItems(items);
      // The save callback keeps this action to reach the dialog's filter and its location text.
      dialog.onSelectionChanged = new LocationFilterSaveCallback(this);
      String title = this.fragment.getString(R.string.location_asset);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.location_asset)");
      dialog.setTitle(title);
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
      dialog.showIn(childFragmentManager);
      return Unit.INSTANCE;
   }
}
