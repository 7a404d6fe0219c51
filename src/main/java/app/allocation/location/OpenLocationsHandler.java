/*
 * Opens the location search. Its argument is ignored, and the fragment's presenter is asked for
 * all locations, which LocationsLoadedHandler then shows or reports as missing.
 */
package app.allocation.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationsHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final ChooseLocationFragment fragment;

    public OpenLocationsHandler(ChooseLocationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object view) {
        ((LocationContract) fragment.getPresenter()).getLocations(new LocationsLoadedHandler(this));
        return Unit.INSTANCE;
    }
}
