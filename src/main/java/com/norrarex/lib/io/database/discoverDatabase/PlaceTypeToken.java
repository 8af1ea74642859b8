/*
 * Gson type token for Place, which placeToString uses when writing a Place as JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.reflect.TypeToken;

public final class PlaceTypeToken extends TypeToken<Place> {
    PlaceTypeToken() {}
}
