/*
 * Marks a quota state as within quota, code 0, or exceeding it, code 1, each with a label string
 * resource id.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum QuotaStatus {
    IN_QUOTA(0, R.string.in_quota),
    EXCEED(1, R.string.quota_exceed);

    public static final Companion Companion = new Companion();
    public final int code;
    public final int labelRes;

    QuotaStatus(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public static final class Companion {
    }
}
