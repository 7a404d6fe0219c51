/*
 * Maps each asset status to a numeric code and a label string resource. Codes run from 1 to 12,
 * except NOT_USE, which is 99 and is declared between SOLD and IN_MOVE. As a result, ordinal() and
 * declaration order do not match code order.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AssetStatus {
    IN_USE(1, R.string.asset_status_in_use),
    IN_ERROR(2, R.string.asset_status_in_error),
    BROKEN(3, R.string.asset_status_broken),
    IN_REPAIR(4, R.string.asset_status_in_repair),
    IN_MAINTENANCE(5, R.string.asset_status_in_maintenance),
    IN_LOST(6, R.string.asset_status_in_lost),
    LOST(7, R.string.asset_status_lost),
    DESTROYED(8, R.string.asset_status_destroyed),
    REQUEST_SALE(9, R.string.asset_status_request_sale),
    SOLD(10, R.string.asset_status_sold),
    NOT_USE(99, R.string.asset_status_not_use),
    IN_MOVE(11, R.string.asset_status_in_move),
    REQUEST_RECOVERY(12, R.string.asset_status_request_recovery);

    /**
     * A static instance created when the enum class initializes; the Companion class declares no
     * members.
     */
    public static final Companion Companion = new Companion();
    public final int code;
    public final int labelRes;

    AssetStatus(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public static final class Companion {
    }
}
