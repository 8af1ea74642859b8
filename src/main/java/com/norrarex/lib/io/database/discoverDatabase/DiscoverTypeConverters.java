/*
 * Converts between the column values used by the discover DAOs and their model types. Dates become
 * epoch milliseconds and back. Place and AutocompletePrediction go to and from JSON through a Gson
 * that carries the custom serializers and deserializers, while RetailerSpace uses a plain Gson. A
 * new Gson is built for each JSON call, so no state is shared between calls.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.serializer.AutocompletePredictionDeserializer;
import com.norrarex.lib.io.model.yoyo.serializer.AutocompletePredictionSerializer;
import com.norrarex.lib.io.model.yoyo.serializer.PlaceDeserializer;
import com.norrarex.lib.io.model.yoyo.serializer.PlaceSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverTypeConverters {

    /**
     * Registers the serializer and the deserializer for each of the two types on one builder, so
     * the resulting Gson is used for both writing and reading.
     */
    private final Gson createGson() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.registerTypeAdapter(Place.class, new PlaceSerializer());
        gsonBuilder.registerTypeAdapter(Place.class, new PlaceDeserializer());
        gsonBuilder.registerTypeAdapter(AutocompletePrediction.class, new AutocompletePredictionSerializer());
        gsonBuilder.registerTypeAdapter(AutocompletePrediction.class, new AutocompletePredictionDeserializer());
        Gson gson = gsonBuilder.create();
        Intrinsics.checkNotNullExpressionValue(gson, "gsonBuilder.create()");
        return gson;
    }

    /**
     * Null passes through in both directions; for example, a Date 1500 ms after the epoch becomes
     * 1500L, and longToDate(1500L) gives that Date back.
     */
    public final Long dateToLong(Date value) {
        return value != null ? Long.valueOf(value.getTime()) : null;
    }

    public final Date longToDate(Long value) {
        return value != null ? new Date(value.longValue()) : null;
    }

    public final String placeToString(Place modelObject) {
        Type type = (new PlaceTypeToken()).getType();
        return this.createGson().toJson(modelObject, type);
    }

    public final String predictionToString(AutocompletePrediction modelObject) {
        Type type = (new PredictionTypeToken()).getType();
        return this.createGson().toJson(modelObject, type);
    }

    /**
     * No adapters are registered here, so Gson writes RetailerSpace field by field through
     * reflection.
     */
    public final String spaceToString(RetailerSpace modelObject) {
        Type type = (new SpaceTypeToken()).getType();
        return (new Gson()).toJson(modelObject, type);
    }

    public final Place stringToPlace(String jsonBody) {
        Type type = (new PlaceFromJsonTypeToken()).getType();
        return (Place)this.createGson().fromJson(jsonBody, type);
    }

    public final AutocompletePrediction stringToPrediction(String jsonBody) {
        Type type = (new PredictionFromJsonTypeToken()).getType();
        return (AutocompletePrediction)this.createGson().fromJson(jsonBody, type);
    }

    public final RetailerSpace stringToSpace(String jsonBody) {
        Type type = (new SpaceFromJsonTypeToken()).getType();
        return (RetailerSpace)(new Gson()).fromJson(jsonBody, type);
    }

}
