/*
 * Lists usage states for a chart, each with a title string resource and a chart colour resource;
 * CategoryTotals uses these states as its map keys.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AssetUsageState {
    IN_USE(R.string.in_use, R.color.chart_1),
    NOT_USE(R.string.not_use, R.color.chart_2),
    IN_REPAIR(R.string.chart_title_repair, R.color.chart_3),
    LOST(R.string.chart_title_gone, R.color.chart_4),
    OTHER(R.string.other, R.color.chart_5);

    public final int titleRes;
    public final int colorRes;

    AssetUsageState(int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }
}
