/*
 * Turns an AssetTypeResponse into its assetTypeId as text for the comma-joined statusType. A null
 * entry or null id becomes the text null, which the type list getter reads back as a null number.
 */
package app.asset.filter;

import allocation.process.AssetTypeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrganizationUnitIdMapper extends Lambda implements Function1 {
    public static final OrganizationUnitIdMapper INSTANCE = new OrganizationUnitIdMapper();

    public OrganizationUnitIdMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AssetTypeResponse assetTypeResponse = (AssetTypeResponse) obj;
        return String.valueOf(assetTypeResponse != null ? assetTypeResponse.assetTypeId : null);
    }
}
