package app;

import vn.com.cyretro.c.amisasset.R;

/**
 * Attribute arrays of the custom views, as passed to obtainStyledAttributes (the views read the
 * values by index; see res/values/attrs.xml).
 */
public final class Styleable {
    public static final int[] PROCESS_VIEW = R.styleable.ProcessView;
    public static final int[] EDIT_TEXT_WITH_TITLE = R.styleable.EditTextWithTitle;
    public static final int[] EXT_EDIT_TEXT = R.styleable.ExtEditText;

    private Styleable() {
    }
}
