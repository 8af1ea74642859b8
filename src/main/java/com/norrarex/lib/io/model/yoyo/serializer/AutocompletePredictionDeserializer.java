/*
 * Gson deserializer that rebuilds a Places AutocompletePrediction from a JSON object with id,
 * primaryText and secondaryText keys, the shape AutocompletePredictionSerializer writes. Each
 * string is read through asStringOrNull and handed to the SDK builder.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norrarex.lib.io.webservice.gson.adapters.JsonElementUtilsKt;

import java.lang.reflect.Type;

public final class AutocompletePredictionDeserializer implements JsonDeserializer<AutocompletePrediction> {

    @Override
    public AutocompletePrediction deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String placeId = JsonElementUtilsKt.asStringOrNull(asJsonObject.getAsJsonPrimitive("id"));
        // One empty string is the fallback for all three keys: when asStringOrNull gives null for
        // id or secondaryText, that value becomes empty, and str stays empty for primaryText
        // unless one is found, so {"id":"x"} gives a prediction with both texts empty.
        String str = "";
        if (placeId == null) {
            placeId = str;
        }
        String secondaryText = JsonElementUtilsKt.asStringOrNull(asJsonObject.getAsJsonPrimitive("secondaryText"));
        if (secondaryText == null) {
            secondaryText = str;
        }
        String primaryText = JsonElementUtilsKt.asStringOrNull(asJsonObject.getAsJsonPrimitive("primaryText"));
        if (primaryText != null) {
            str = primaryText;
        }
        return AutocompletePrediction.builder(placeId).setSecondaryText(secondaryText).setPrimaryText(str).build();
    }
}
