/*
 * Opens a single-choice dialog of asset conditions for an AllocationLimitScreen. It builds one
 * FormItem per condition with its label text, preselects the screen asset's current condition and
 * shows the dialog in the screen's child fragment manager. The choice goes to UnitSelectHandler,
 * which writes it to the asset and refreshes the screen.
 */
package app.management.unit;

import androidx.fragment.app.FragmentManager;

import app.ui.picker.SingleSelectDialog;

import app.asset.enums.AssetCondition;

import app.model.item.FormItem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTypePickerOpener extends Lambda implements Function0 {
    public final AllocationLimitScreen owner;

    public ItemTypePickerOpener(AllocationLimitScreen allocationLimitScreen) {
        super(0);
        this.owner = allocationLimitScreen;
    }

    @Override
    public Object invoke() {
        SingleSelectDialog onItemSelected = new SingleSelectDialog();
        AssetCondition[] values = AssetCondition.values();
        // Takes exactly the first four AssetCondition values. Each FormItem is keyed by the enum
        // constant, which UnitSelectHandler later reads back, and labelled with its string
        // resource.
        ArrayList list = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            AssetCondition condition = values[index];
            list.add(new FormItem(condition, this.owner.getString(condition.labelRes), false, null, null, null, 60));
        }
        // A mutable copy of the list is given to the dialog.
        onItemSelected.setItems((ArrayList) CollectionsKt.toMutableList((Collection) list));
        // Preselects the asset's current condition, or nothing when the screen has no asset.
        onItemSelected.setSelectedItem(new FormItem<>(this.owner.asset != null ? this.owner.asset.getCondition() : null, null, false, null, null, null, 62));
        // The handler keeps a reference to this opener so it can reach the owning screen and its
        // asset.
        onItemSelected.setOnItemSelected(new UnitSelectHandler(this));
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The dialog is shown in the screen's child fragment manager.
        onItemSelected.showIn(childFragmentManager);
        return Unit.INSTANCE;
    }
}
