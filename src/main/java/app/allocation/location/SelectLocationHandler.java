/*
 * Called by the location search dialog with the picked item. It reaches the fragment through
 * LocationsLoadedHandler and its OpenLocationsHandler, then records the selection with
 * ChooseLocationFragment.saveRecentLocation.
 */
package app.allocation.location;

import allocation.process.LocationLevelResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectLocationHandler extends Lambda implements Function1 {
    public final LocationsLoadedHandler outer;

    public SelectLocationHandler(LocationsLoadedHandler outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object location) {
        LocationLevelResponse selected = (LocationLevelResponse)location;
        ChooseLocationFragment.saveRecentLocation(this.outer.outer.fragment, selected);
        return Unit.INSTANCE;
    }
}
