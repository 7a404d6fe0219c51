/*
 * Takes the condition picked in ItemTypePickerOpener's dialog, stores its key on the screen's
 * asset and refreshes the screen.
 */
package app.management.unit;

import app.asset.enums.AssetCondition;

import app.model.item.FormItem;

import allocation.process.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitSelectHandler extends Lambda implements Function1 {
    public final ItemTypePickerOpener owner;

    public UnitSelectHandler(ItemTypePickerOpener itemTypePickerOpener) {
        super(1);
        this.owner = itemTypePickerOpener;
    }

    @Override
    public Object invoke(Object selected) {
        invoke((FormItem) selected);
        return Unit.INSTANCE;
    }

    public final void invoke(FormItem m) {
        FormItem value = m;
        Asset s = this.owner.owner.asset;
        if (s != null) {
            // A null selection clears the condition. With no asset the method only refreshes.
            s.setCondition((AssetCondition) (value != null ? value.key : null));
        }
        this.owner.owner.refreshScreen();
    }
}
