/*
 * Picks which list of locations the view should show, based on the presenter's currentLocation,
 * and passes it on.
 */
package app.allocation.location;

import allocation.process.LocationLevelResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLocationsAction extends Lambda implements Function1 {
    public final LocationPresenter presenter;

    @Override
    public Object invoke(Object value) {
        LocationView view = (LocationView) value;
        LocationLevelResponse current = this.presenter.currentLocation;
        Integer locationID;
        int id;
        // A null current location or locationID counts as 0. Example: a locationID of 0 or less
        // shows rootLocations, while locationID 12 shows the list stored under key 12.
        if (current != null && (locationID = current.locationID) != null) {
            id = locationID;
        } else {
            id = 0;
        }
        ArrayList<LocationLevelResponse> locations;
        if (id <= 0) {
            locations = this.presenter.rootLocations;
        } else {
            LocationLevelResponse selected = this.presenter.currentLocation;
            // When no loaded location has this one as parent, get returns null and the view
            // receives null.
            locations = this.presenter.locationsByParent.get(selected != null ? selected.locationID : null);
        }

        view.showLocations(locations);
        return Unit.INSTANCE;
    }

    public ShowLocationsAction(LocationPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
