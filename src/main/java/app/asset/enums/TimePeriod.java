/*
 * Lists time periods from day to year with codes 0 to 4 equal to their ordinals; MONTH and QUARTER
 * share DatePeriod's codes, but YEAR is 4 here and 5 there.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum TimePeriod {
    DAY(0, R.string.day),
    WEEK(1, R.string.week),
    MONTH(2, R.string.month),
    QUARTER(3, R.string.quarter),
    YEAR(4, R.string.year);

    public static final Companion Companion = new Companion();
    public final int code;
    public final int labelRes;

    TimePeriod(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public static final class Companion {
    }
}
