package app.more.item;

import vn.com.cyretro.c.amisasset.R;

/**
 * Entries of the action list, each with a title and icon resource. Click dispatch compares against
 * the constants' own ordinals, so reordering entries does not change which branch runs.
 */
public enum MoreItemType {
    SECURITY(R.string.title_more_security, R.drawable.ic_more_security),
    NOTIFY_FROM_MISA(R.string.title_more_notify_from_misa, R.drawable.ic_more_notify),
    LANGUAGE(R.string.title_more_language, R.drawable.ic_more_language),
    HELP(R.string.title_more_help, R.drawable.ic_more_help),
    RATE(R.string.title_more_rate, R.drawable.ic_more_rate),
    SHARE(R.string.title_more_share, R.drawable.ic_more_share),
    LOGOUT(R.string.more_logout, R.drawable.ic_more_logout),
    // Rows of the asset menus that ActionItemDelegate also lays out; this list never adds them, so
    // they have a title but no icon.
    ASSET_LIST(R.string.title_more_asset_list, 0),
    ASSET_ALLOCATION(R.string.title_more_asset_allocation, 0),
    ASSET_EVALUATION(R.string.title_more_asset_evaluation, 0),
    ASSET_INCREASE(R.string.title_more_asset_increase, 0),
    ASSET_LIQUIDATION(R.string.title_more_asset_liquidation, 0);

    public final int titleRes;
    public final int iconRes;

    MoreItemType(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
