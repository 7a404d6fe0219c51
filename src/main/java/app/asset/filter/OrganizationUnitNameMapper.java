/*
 * Gives an AssetTypeResponse's assetTypeName for the joined display names, replacing a null entry
 * or null name with an empty string. Two unnamed types therefore join as ", ".
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrganizationUnitNameMapper extends Lambda implements Function1 {
    public static final OrganizationUnitNameMapper INSTANCE = new OrganizationUnitNameMapper();

    public OrganizationUnitNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AssetTypeResponse assetTypeResponse = (AssetTypeResponse) obj;
        String assetTypeName = assetTypeResponse != null ? assetTypeResponse.assetTypeName : null;
        return assetTypeName != null ? assetTypeName : "";
    }
}
