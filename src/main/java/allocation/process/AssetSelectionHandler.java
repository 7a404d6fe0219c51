/*
 * Writes a chosen location back into the AllocProcessResponse this handler was built with. invoke
 * copies the LocationLevelResponse's locationID and locationName onto the owner, and a null
 * argument clears both fields.
 */
package allocation.process;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetSelectionHandler extends Lambda implements Function1 {
    public AssetSelectionHandler(AllocProcessResponse allocProcessResponse) {
        super(1);
        this.owner = allocProcessResponse;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null argument of any other type fails this cast before the owner changes.
        LocationLevelResponse locationLevelResponse = (LocationLevelResponse) obj;
        owner.locationId = locationLevelResponse == null ? null : locationLevelResponse.locationID;
        owner.locationName = locationLevelResponse == null ? null : locationLevelResponse.locationName;
        return Unit.INSTANCE;
    }

    public final AllocProcessResponse owner;
}
