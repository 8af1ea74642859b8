/*
 * Gson deserializer that turns a JSON object back into a Places Place holding only an id, a
 * location and a name, built through Place.builder(); every other Place field stays unset.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Rebuilds a Place from the four keys written by PlaceSerializer. A key that is absent or JSON
 * null (Gson leaves out the null ones when it writes) gives an unset field.
 */
public final class PlaceDeserializer implements JsonDeserializer<Place> {

    @Override
    public Place deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String id = isNull(asJsonObject, "id") ? null : asJsonObject.getAsJsonPrimitive("id").getAsString();
        // A location is built only when both lat and lng are present and non-null; one coordinate
        // alone, as in {"lat":1.5}, gives no LatLng.
        boolean hasLocation = !isNull(asJsonObject, "lat") && !isNull(asJsonObject, "lng");
        // The zero fallback only fills the variable; when hasLocation is false, setLatLng receives
        // null instead.
        double latitude = hasLocation ? asJsonObject.getAsJsonPrimitive("lat").getAsDouble() : 0;
        double longitude = hasLocation ? asJsonObject.getAsJsonPrimitive("lng").getAsDouble() : 0;
        String name = isNull(asJsonObject, "name") ? null : asJsonObject.getAsJsonPrimitive("name").getAsString();
        return Place.builder().setLatLng(hasLocation ? new LatLng(latitude, longitude) : null).setName(name).setId(id).build();
    }

    /**
     * A missing key and an explicit JSON null count the same, so getAsJsonPrimitive is called on a
     * key only after this returns false.
     */
    private static boolean isNull(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element == null || element instanceof JsonNull;
    }
}
