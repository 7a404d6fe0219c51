/*
 * Lists four asset conditions, each with a label string resource; REPAIR and SOLD reuse
 * asset-status labels.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AssetCondition {
    NOT_USE(R.string.not_use),
    NORMAL(R.string.in_use),
    REPAIR(R.string.asset_status_broken),
    SOLD(R.string.asset_status_request_sale);

    public final int labelRes;

    AssetCondition(int labelRes) {
        this.labelRes = labelRes;
    }
}
