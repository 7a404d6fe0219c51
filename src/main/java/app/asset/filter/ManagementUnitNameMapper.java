package app.asset.filter;

import allocation.process.AssetTypeResponse;

public final class ManagementUnitNameMapper extends w0.p.c.i implements w0.p.b.l<AssetTypeResponse, String> {
    public static final ManagementUnitNameMapper INSTANCE = new ManagementUnitNameMapper();

    public ManagementUnitNameMapper() {
        super(1);
    }

    /**
     * Maps a type response to its type name. A null response or a null name yields "", never
     * "null".
     */
    @Override
    public final String d(AssetTypeResponse assetTypeResponse) {
        String assetTypeName;
        return (assetTypeResponse == null || (assetTypeName = assetTypeResponse.assetTypeName) == null) ? "" : assetTypeName;
    }
}
