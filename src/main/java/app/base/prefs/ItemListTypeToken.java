/*
 * Captures the full generic list type so Gson can build LocationLevelResponse elements.
 */
package app.base.prefs;

import allocation.process.LocationLevelResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ItemListTypeToken extends TypeToken<ArrayList<LocationLevelResponse>> {
}
