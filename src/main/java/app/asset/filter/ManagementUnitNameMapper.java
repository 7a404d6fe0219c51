/*
 * Turns an asset type response into its type name, used when type lists are joined into
 * assetTypeName with ", ".
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ManagementUnitNameMapper extends Lambda<String> implements Function1<AssetTypeResponse, String> {
    public static final ManagementUnitNameMapper INSTANCE = new ManagementUnitNameMapper();

    public ManagementUnitNameMapper() {
        super(1);
    }

    @Override
    public final String invoke(AssetTypeResponse assetTypeResponse) {
        String assetTypeName;
        // A null response or a null name gives an empty string, so the joined names never contain
        // the text "null".
        return (assetTypeResponse == null || (assetTypeName = assetTypeResponse.assetTypeName) == null) ? "" : assetTypeName;
    }
}
