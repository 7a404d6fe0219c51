/*
 * Lists fields of asset information, each carrying the string resource id used as its label. The
 * field set covers type, code, name, quantities, status, object usage, location, specification and
 * description, with separate in-book and in-real variants for comparing recorded and observed
 * values.
 */
package app.asset.enums;

import vn.com.cyretro.c.amisasset.R;

public enum AssetInfoField {
    ASSET_TYPE(R.string.title_asset_info_asset_type),
    ASSET_CODE(R.string.title_asset_info_asset_code),
    ASSET_NAME(R.string.title_asset_info_asset_name),
    QUANTITY(R.string.title_asset_info_asset_quantity),
    QUANTITY_IN_BOOK(R.string.quantity_in_book),
    QUANTITY_IN_REAL(R.string.quantity_in_real),
    STATUS_NORMAL(R.string.title_asset_info_asset_status),
    /**
     * STATUS_EXTERNAL shares its label with STATUS_NORMAL, so only the constant tells them apart.
     */
    STATUS_EXTERNAL(R.string.title_asset_info_asset_status),
    STATUS_IN_BOOK(R.string.asset_status_in_book),
    STATUS_IN_REAL(R.string.asset_status_in_real),
    /**
     * STATUS_BY_QUANTITY and LINE reuse the STATUS_IN_REAL label as well.
     */
    STATUS_BY_QUANTITY(R.string.asset_status_in_real),
    LINE(R.string.asset_status_in_real),
    OBJECT_USAGE(R.string.title_object_usage),
    OBJECT_USAGE_IN_BOOK(R.string.title_object_usage_in_book),
    OBJECT_USAGE_IN_REAL(R.string.title_object_usage_in_real),
    ASSET_LOCATION(R.string.location_asset),
    ASSET_LOCATION_IN_BOOK(R.string.title_asset_location_in_book),
    ASSET_LOCATION_IN_REAL(R.string.title_asset_location_in_real),
    SPECIFICATION(R.string.title_asset_info_asset_specification),
    DESCRIPTION(R.string.title_asset_info_asset_description);

    public final int labelRes;

    AssetInfoField(int labelRes) {
        this.labelRes = labelRes;
    }
}
