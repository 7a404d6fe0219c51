package app.base.selection;

import app.model.item.BaseItem;

public abstract class ChoiceItem extends BaseItem {

    public transient boolean selected;

    /**
     * Only the selection flag is stored; bit 0x40 of the mask selects its default.
     */
    public ChoiceItem(String id, String code, String name, String description, Integer count, Integer order,
                      boolean selected /*= false*/, int defaults) {
        // Mask 1 gives itemType 1, so the list adapter binds these as normal rows.
        super(0, 1);
        this.selected = (defaults & 0x40) != 0 ? false : selected;
    }
}
