/*
 * Gives each toast type an icon drawable id; WARNING reuses the NORMAL icon, so the two share one
 * image.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum ToastType {
    NORMAL(R.drawable.ic_toast_normal),
    SUCCESS(R.drawable.ic_toast_success),
    WARNING(R.drawable.ic_toast_normal),
    ERROR(R.drawable.ic_toast_error);

    public final int iconRes;

    ToastType(int iconRes) {
        this.iconRes = iconRes;
    }
}
