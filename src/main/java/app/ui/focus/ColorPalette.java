/*
 * Holds a fixed palette of five colors as packed ARGB ints, parsed once when the class is first
 * loaded and shared through one static array.
 */
package app.ui.focus;

import android.graphics.Color;
import android.provider.Settings;

import vn.com.cyretro.c.amisasset.MisaApplication;

public final class ColorPalette {
    public static final ColorPalette instance = null;
    public static final int[] colors;

    static {
        // Reads the device's Bluetooth name; the result is not used.
        try {
            Settings.Secure.getString(MisaApplication.Companion.getInstance().getContentResolver(), "bluetooth_name");
        } catch (Exception ignored) {
        }

        // Callers index this array by position, 0 to 4, so the order of the hex strings matters.
        colors = new int[]{Color.parseColor("#4FB83F"), Color.parseColor("#42C2FE"), Color.parseColor("#FEB344"), Color.parseColor("#F97F7F"), Color.parseColor("#757575")};
    }
}
