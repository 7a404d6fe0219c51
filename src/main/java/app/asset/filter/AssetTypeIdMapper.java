/*
 * Turns an asset type response into its id as text, used when type lists are joined into
 * assetTypeId.
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeIdMapper extends Lambda<String> implements Function1<AssetTypeResponse, String> {
    public static final AssetTypeIdMapper INSTANCE = new AssetTypeIdMapper();

    public AssetTypeIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(AssetTypeResponse assetTypeResponse) {
        // A null response gives the text "null", which toIntOrNull later reads back as a null id.
        return String.valueOf(assetTypeResponse != null ? assetTypeResponse.assetTypeId : null);
    }
}
