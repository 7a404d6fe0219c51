/*
 * Operations a location presenter offers its LocationView: choosing a location in the hierarchy
 * and delivering the loaded location list to an optional callback.
 */
package app.allocation.location;

import androidx.annotation.Nullable;

import allocation.process.LocationLevelResponse;
import app.api.callback.PresenterContract;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LocationContract extends PresenterContract<LocationView> {
    /**
     * clear decides whether the new location is chained after the current one.
     */
    void selectLocation(@Nullable LocationLevelResponse location, boolean clear);

    void loadLocations(@Nullable Function1<? super ArrayList<LocationLevelResponse>, Unit> onLoadLocations);

    void getLocations(@Nullable Function1<? super ArrayList<LocationLevelResponse>, Unit> onLoadLocations);



}
