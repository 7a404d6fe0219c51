package app.model.item;

import android.widget.EditText;

/**
 * A static form item for editing multiple type value.
 */
public final class FormItem<K, P> extends BaseItem {

    public EditText editText;
    public K key;
    public P value;
    public boolean required;
    public Integer minLength;
    public Integer maxLength;
    public P defaultValue;

    /**
     * Use this contructor to specify data type.
     * The bits of the mask select default values for the arguments.
     */
    public FormItem(K key, P value, boolean required /* = false */,
                    Integer minLength, Integer maxLength, P defaultValue /* = null */, int defaults) {
        // Mask 1 ignores the 0 passed, so every form item has itemType 1.
        super(0, 1);
        this.key = (defaults & 1) != 0 ? null : key;
        this.value = (defaults & 2) != 0 ? null : value;
        this.required = (defaults & 4) != 0 ? false : required;
        // Bits 8 and 0x10 cover the length arguments.
        this.minLength = (defaults & 8) != 0 ? null : minLength;
        this.maxLength = (defaults & 0x10) != 0 ? null : maxLength;
        this.defaultValue = (defaults & 0x20) != 0 ? null : defaultValue;
    }

    /**
     * Use this contructor if data type isn't important.
     */
    public FormItem() {
        // Mask 63 is 0x3F, every default bit set: null key, value and defaultValue, required
        // false.
        this(null, null, false, null, null, null, 63);
    }
}
