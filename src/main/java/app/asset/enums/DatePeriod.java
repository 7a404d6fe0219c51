/*
 * Lists selectable date periods, each with a numeric code and a label string resource. Codes start
 * at 2 for MONTH, so each code equals its ordinal plus 2; ANY, for example, is 4 + 2 = 6.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum DatePeriod {
    MONTH(2, R.string.month),
    QUARTER(3, R.string.quarter),
    SIX_MONTH(4, R.string.six_month),
    YEAR(5, R.string.year),
    ANY(6, R.string.any_time);

    public static final Companion Companion = new Companion();
    public final int code;
    public final int labelRes;

    DatePeriod(
        int code,
        int labelRes
    ) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public static final class Companion {
    }
}
