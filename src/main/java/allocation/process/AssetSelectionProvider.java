/*
 * Supplies the owner's current location as a LocationLevelResponse, the read side that matches
 * AssetSelectionHandler. Each call builds a new object from locationId and locationName.
 */
package allocation.process;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssetSelectionProvider extends Lambda implements Function0 {
    public AssetSelectionProvider(AllocProcessResponse allocProcessResponse) {
        super(0);
        this.owner = allocProcessResponse;
    }

    @Override
    public Object invoke() {
        return new LocationLevelResponse(owner.locationId, null, null, null, owner.locationName, null, null, null, null, null, 1006);
    }

    public final AllocProcessResponse owner;
}
