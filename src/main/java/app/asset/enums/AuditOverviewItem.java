/*
 * Lists audit overview entries, each with a drawable icon id and a title string id. The entries
 * cover amount differences, changes of object usage, location or status, and newly recorded items.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AuditOverviewItem {
    AMOUNT_DIFFERENCE(R.drawable.ic_audit_overview_amount_difference, R.string.amount_difference),
    CHANGE_OBJECT_USAGE(R.drawable.ic_audit_overview_change_object, R.string.change_object_usage),
    CHANGE_LOCATION(R.drawable.ic_audit_overview_change_location, R.string.change_location),
    CHANGE_STATUS(R.drawable.ic_audit_overview_change_status, R.string.change_status),
    RECORD_NEW(R.drawable.ic_audit_overview_record_new, R.string.record_new);

    public final int iconRes;
    public final int titleRes;

    AuditOverviewItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
