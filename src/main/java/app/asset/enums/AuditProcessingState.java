/*
 * Gives each audit processing stage a drawable icon id for in progress, not started and done, with
 * no numeric code.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AuditProcessingState {
    IN_AUDIT(R.drawable.ic_audit_processing),
    NON_AUDIT(R.drawable.ic_audit_processing_not_started),
    AUDITED(R.drawable.ic_audit_processing_done);

    public final int iconRes;

    AuditProcessingState(int iconRes) {
        this.iconRes = iconRes;
    }
}
