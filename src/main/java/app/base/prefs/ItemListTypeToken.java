package app.base.prefs;

import allocation.process.LocationLevelResponse;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<LocationLevelResponse> as its generic superclass argument, readable
 * by reflection.
 */
public final class ItemListTypeToken extends s0.j.c.g0.a<ArrayList<LocationLevelResponse>> {
}
