package app.asset.filter;

import allocation.process.AssetTypeResponse;

/**
 * Gives assetTypeName for display. A null entry or a null name yields an empty string, never null.
 */
public final class OrganizationUnitNameMapper extends w0.p.c.i implements w0.p.b.l {
    public static final OrganizationUnitNameMapper INSTANCE = new OrganizationUnitNameMapper();

    public OrganizationUnitNameMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        AssetTypeResponse assetTypeResponse = (AssetTypeResponse) obj;
        String assetTypeName = assetTypeResponse != null ? assetTypeResponse.assetTypeName : null;
        return assetTypeName != null ? assetTypeName : "";
    }
}
