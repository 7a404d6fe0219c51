/*
 * Receives the full location list that OpenLocationsHandler requested and turns it into UI on the
 * owning ChooseLocationFragment. An empty list produces a service-error message. Otherwise a
 * LocationSearchDialog is built over the list, wired to SelectLocationHandler for the picked item,
 * and shown in the fragment's child fragment manager.
 */
package app.allocation.location;

import androidx.fragment.app.FragmentManager;

import app.asset.location.pick.LocationSearchDialog;
import app.api.callback.ViewContract;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

public final class LocationsLoadedHandler extends Lambda implements Function1 {
    public final OpenLocationsHandler outer;

    public LocationsLoadedHandler(OpenLocationsHandler outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object value) {
        ArrayList locations = (ArrayList)value;
        // With nothing to pick from, the user gets the error text instead of an empty dialog.
        if(locations.isEmpty()) {
            final ChooseLocationFragment fragment = this.outer.fragment;
            String noSource = fragment.getString(R.string.ServiceError);
            ViewContract.ViewExtensionsKt.showMessageDefault(fragment, noSource, 0, 2, null);
        } else {
            LocationSearchDialog dialog = new LocationSearchDialog();

            dialog.setLocations(locations);
            dialog.setOnItemSelected(new SelectLocationHandler(this));
            FragmentManager fragmentManager = this.outer.fragment.getChildFragmentManager();
            dialog.showIn(fragmentManager);
        }

        return Unit.INSTANCE;
    }
}
