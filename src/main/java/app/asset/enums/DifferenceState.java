/*
 * Classifies an item as not different, different or newly recorded, each with a label string id
 * and a code equal to its ordinal, 0 to 2.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum DifferenceState {
    NOT_DIFFERENCE(R.string.not_difference, 0),
    DIFFERENCE(R.string.difference, 1),
    RECORD_NEW(R.string.record_new_short, 2);

    public static final Companion Companion = new Companion();
    public final int labelRes;
    public final int code;

    DifferenceState(int labelRes, int code) {
        this.labelRes = labelRes;
        this.code = code;
    }

    public static final class Companion {
    }
}
