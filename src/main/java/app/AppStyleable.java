package app;

import vn.com.cyretro.c.amisasset.R;

/**
 * Attribute arrays of the custom views, as passed to obtainStyledAttributes (the views read the
 * values by index; see res/values/attrs.xml).
 */
public final class AppStyleable {
    public static final int[] SafeAreaLayout = R.styleable.SafeAreaLayout;
    public static final int[] TagBackground = R.styleable.TagBackground;
    public static final int[] AvatarView = R.styleable.AvatarView;
    public static final int[] InputCodeView = R.styleable.InputCodeView;

    private AppStyleable() {
    }
}
