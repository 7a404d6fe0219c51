package app.management.unit;

import androidx.fragment.app.FragmentManager;

import app.ui.picker.SingleSelectDialog;

import app.asset.enums.AssetCondition;

import app.model.item.FormItem;

import java.util.ArrayList;

/**
 * Builds and shows the condition picker from the first four AssetCondition values.
 */
public final class ItemTypePickerOpener extends w0.p.c.i implements w0.p.b.a {
    public final AllocationLimitScreen owner;

    public ItemTypePickerOpener(AllocationLimitScreen allocationLimitScreen) {
        super(0);
        this.owner = allocationLimitScreen;
    }

    @Override
    public Object a() {
        invoke();
        return w0.k.a;
    }

    public final void invoke() {
        SingleSelectDialog onItemSelected = new SingleSelectDialog();
        AssetCondition[] values = AssetCondition.values();
        ArrayList list = new ArrayList<>(4);
        // Reads exactly four values, so AssetCondition must define at least four constants or this
        // throws.
        for (int index = 0; index < 4; index++) {
            AssetCondition condition = values[index];
            list.add(new FormItem(condition, this.owner.getString(condition.titleRes), false, null, null, null, 60));
        }
        onItemSelected.setItems((ArrayList) w0.l.e.z(list));
        // Preselects the asset's current item type, or nothing when the screen has no asset.
        onItemSelected.selectedItem = new FormItem<>(this.owner.asset != null ? this.owner.asset.getItemType() : null, null, false, null, null, null, 62);
        onItemSelected.onItemSelected = new UnitSelectHandler(this);
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        w0.p.c.h.b(childFragmentManager, "childFragmentManager");
        onItemSelected.showIn(childFragmentManager);
    }
}
