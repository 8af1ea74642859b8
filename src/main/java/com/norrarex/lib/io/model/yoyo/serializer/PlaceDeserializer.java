package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Rebuilds a Place from the four keys written by PlaceSerializer. All four must be present as
 * primitives.
 */
public final class PlaceDeserializer implements JsonDeserializer<Place> {

    @Override
    public Place deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String asString = asJsonObject.getAsJsonPrimitive("id").getAsString();
        double asDouble = asJsonObject.getAsJsonPrimitive("lat").getAsDouble();
        double longitude = asJsonObject.getAsJsonPrimitive("lng").getAsDouble();
        String name = asJsonObject.getAsJsonPrimitive("name").getAsString();
        // Only the location, name and id are restored; other Place fields stay unset.
        Place build = Place.builder().setLatLng(new LatLng(asDouble, longitude)).setName(name).setId(asString).build();
        return build;
    }
}
