/*
 * Holds the location hierarchy and the user's path through it, and drives a LocationView.
 * LocationsResultCallback fills three shared structures with the loaded data: allLocations as a
 * flat list, rootLocations for entries without a positive parent, and locationsByParent keyed by
 * parent ID. ShowLocationsAction reads currentLocation to choose which of those lists to display.
 */
package app.allocation.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import allocation.process.LocationLevelResponse;
import app.api.callback.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationPresenter extends BasePresenter<LocationView> implements LocationContract {

    public final LocationLevelResponse emptyLocation = new LocationLevelResponse(null, null, null, null, null, null, null, null, null, null, 1023);
    public LocationLevelResponse currentLocation;
    public Disposable loadDisposable;

    /**
     * Each key is a parentID, and its list holds the children of that location in load order.
     */
    public HashMap<Integer, ArrayList<LocationLevelResponse>> locationsByParent;
    public final ArrayList<LocationLevelResponse> rootLocations;

    public final ArrayList<LocationLevelResponse> allLocations;

    public LocationPresenter() {

        // emptyLocation heads the selection chain, which is linked through parentLocation.
        this.currentLocation = this.emptyLocation;
        this.locationsByParent = new HashMap<>();
        this.rootLocations = new ArrayList<>();
        this.allLocations = new ArrayList<>();


    }

    @Override
    public void selectLocation(@Nullable LocationLevelResponse location, boolean clear) {
        // The new location becomes the chain's tail, so any old link from it is cut. Example:
        // selecting A and then B without clear gives emptyLocation, then A, then B.
        if(location != null) {
            location.parentLocation = null;
        }
        // link the new location after the current one, so the chain starting at emptyLocation is the path
        if(!clear) {
            LocationLevelResponse current = this.currentLocation;
            if(current != null) {
                current.parentLocation = location;
            }
        }

        this.currentLocation = location;

        class ShowLocation extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {

                LocationView view =(LocationView) value;
                // The view always gets the chain's head, not the newly selected location.
                view.showLocation(emptyLocation);
                return Unit.INSTANCE;
            }

            ShowLocation() {
                super(1);
            }
        };
        this.withView(new ShowLocation());
    }

    @Override
    public void loadLocations(@Nullable Function1<? super ArrayList<LocationLevelResponse>, Unit> onLoadLocations) {

        withView(new LoadLocationsAction(this, onLoadLocations));
    }


    @Override
    public void getLocations(@NonNull Function1<? super ArrayList<LocationLevelResponse>, Unit> onLoadLocations) {

        Collection<LocationLevelResponse> locations = this.allLocations;
        // With a cached list the callback runs at once, without going through the view.
        if(locations == null || locations.isEmpty()) {
           this.withView(new LoadLocationsAction(this, onLoadLocations));
        } else {
           onLoadLocations.invoke(this.allLocations);
        }


    }


}
