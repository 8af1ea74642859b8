/*
 * Gson serializer that writes a Places Place as a flat JSON object with id, lat, lng and name, the
 * keys PlaceDeserializer reads back; a null place gives an empty object.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PlaceSerializer implements JsonSerializer<Place> {

    @Override
    public JsonElement serialize(Place place, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        if (place != null) {
            jsonObject.addProperty("id", place.getId());
            LatLng latLng = place.getLatLng();
            // Without a LatLng, lat and lng are added as JSON null, and addProperty stores a null
            // id or name the same way.
            jsonObject.addProperty("lat", latLng != null ? Double.valueOf(latLng.latitude) : null);
            LatLng secondLatLng = place.getLatLng();
            jsonObject.addProperty("lng", secondLatLng != null ? Double.valueOf(secondLatLng.longitude) : null);
            jsonObject.addProperty("name", place.getName());
        }
        return jsonObject;
    }
}
