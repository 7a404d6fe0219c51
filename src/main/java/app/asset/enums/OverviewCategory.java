/*
 * Lists the overview categories allocation, move, eviction and checking, each with a drawable icon
 * id and a title string id.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum OverviewCategory {
    ALLOCATION(R.drawable.ic_overview_alloc, R.string.alloction_title),
    MOVE(R.drawable.ic_overview_move, R.string.move_title),
    EVICTION(R.drawable.ic_overview_eviction, R.string.eviction_title),
    CHECKING(R.drawable.ic_overview_checking, R.string.checking_title);

    public final int iconRes;
    public final int titleRes;

    OverviewCategory(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
