package app.management.unit;

import app.asset.enums.AssetCondition;

import app.model.item.FormItem;

import allocation.process.Asset;

import w0.p.b.l;

public final class UnitSelectHandler extends w0.p.c.i implements l {
    public final ItemTypePickerOpener owner;

    public UnitSelectHandler(ItemTypePickerOpener itemTypePickerOpener) {
        super(1);
        this.owner = itemTypePickerOpener;
    }

    @Override
    public Object d(Object selected) {
        invoke((FormItem) selected);
        return w0.k.a;
    }

    /**
     * A null selection clears the asset's condition.
     */
    public final void invoke(FormItem m) {
        FormItem value = m;
        Asset s = this.owner.owner.asset;
        if (s != null) {
            s.setCondition((AssetCondition) (value != null ? value.key : null));
        }
        // The screen is refreshed even when there is no asset to update.
        this.owner.owner.refreshScreen();
    }
}
