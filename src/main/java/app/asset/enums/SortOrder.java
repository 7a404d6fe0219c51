/*
 * Offers A-to-Z and Z-to-A sorting with codes 0 and 1 and label string ids.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum SortOrder {
    AZ(0, R.string.sort_a_to_z),
    ZA(1, R.string.sort_z_to_a);

    public final int code;
    public final int labelRes;

    SortOrder(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }
}
