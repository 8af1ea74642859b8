/*
 * Gson serializer that writes an AutocompletePrediction as a flat JSON object of its place id and
 * its primary and secondary text, the keys AutocompletePredictionDeserializer reads back.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AutocompletePredictionSerializer implements JsonSerializer<AutocompletePrediction> {

    @Override
    public JsonElement serialize(AutocompletePrediction autocompletePrediction, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();
        // A null prediction yields an empty object rather than JSON null.
        if (autocompletePrediction != null) {
            jsonObject.addProperty("id", autocompletePrediction.getPlaceId());
            // Passing null as the CharacterStyle asks the SDK for unstyled text, which toString
            // turns into a plain string.
            jsonObject.addProperty("secondaryText", autocompletePrediction.getSecondaryText(null).toString());
            jsonObject.addProperty("primaryText", autocompletePrediction.getPrimaryText(null).toString());
        }
        return jsonObject;
    }
}
