/*
 * Screen side of the location picker: it shows the selected path, shows a list of locations and
 * refreshes after the flat list changes.
 */
package app.allocation.location;

import androidx.annotation.Nullable;

import allocation.process.LocationLevelResponse;
import app.api.callback.ViewContract;

import java.util.ArrayList;

public interface LocationView extends ViewContract {

    void showLocation(@Nullable LocationLevelResponse location);

    void showLocations(@Nullable ArrayList<LocationLevelResponse> locations);

    void notifyDataChanged();
}
