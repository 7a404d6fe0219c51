package app.model.item;

/**
 * Items to use in a list.
 * Supported multiple types, including a loading type (= 0).
 */
public class BaseItem {

    /**
     * Item type; the default type 1 is a normal item
     */
    public transient int itemType;

    /**
     * Bit 1 of the mask selects the default type.
     */
    public BaseItem(int type /*= 1*/, int defaults) {
        super();

        this.itemType = (defaults & 1) != 0 ? 1 : type;
    }

    public BaseItem() {
        // Mask 1 overrides the 0 type, so itemType becomes 1, a normal item.
        this(0, 1);
    }
}
