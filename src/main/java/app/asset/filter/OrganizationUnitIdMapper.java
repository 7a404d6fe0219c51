package app.asset.filter;

import allocation.process.AssetTypeResponse;

/**
 * Gives assetTypeId as text for statusType. A null entry or a null id becomes the text "null".
 */
public final class OrganizationUnitIdMapper extends w0.p.c.i implements w0.p.b.l {
    public static final OrganizationUnitIdMapper INSTANCE = new OrganizationUnitIdMapper();

    public OrganizationUnitIdMapper() {
        super(1);
    }

    @Override
    public Object d(Object obj) {
        AssetTypeResponse assetTypeResponse = (AssetTypeResponse) obj;
        return String.valueOf(assetTypeResponse != null ? assetTypeResponse.assetTypeId : null);
    }
}
