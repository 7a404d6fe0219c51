package app.asset.filter;

import allocation.process.AssetTypeResponse;

public final class AssetTypeIdMapper extends w0.p.c.i implements w0.p.b.l<AssetTypeResponse, String> {
    public static final AssetTypeIdMapper INSTANCE = new AssetTypeIdMapper();

    public AssetTypeIdMapper() {
        super(1);
    }

    /**
     * Yields the type id as text. A null response gives the text "null".
     */
    @Override
    public final String d(AssetTypeResponse assetTypeResponse) {
        return String.valueOf(assetTypeResponse != null ? assetTypeResponse.assetTypeId : null);
    }
}
