/*
 * Gson type token for Place, which stringToPlace uses to read stored JSON back into a Place.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.reflect.TypeToken;

public final class PlaceFromJsonTypeToken extends TypeToken<Place> {
    PlaceFromJsonTypeToken() {}
}
