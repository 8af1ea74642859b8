package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class JsonObjectUtilsKt {
    /**
     * A member holding JSON null gives null. An absent member reaches getAsJsonArray, which in
     * Gson also returns null for it.
     */
    public static final JsonArray getJsonArrayOrNull(JsonObject getAsJsonArrayOrNull, String memberName) {
        Intrinsics.checkNotNullParameter(getAsJsonArrayOrNull, "$this$getAsJsonArrayOrNull");
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        JsonElement element = getAsJsonArrayOrNull.get(memberName);
        // A member of another JSON type is not filtered here and goes on to the cast inside
        // getAsJsonArray.
        return element != null && element.isJsonNull() ? null : getAsJsonArrayOrNull.getAsJsonArray(memberName);
    }

    /**
     * Same rules as getJsonArrayOrNull, applied to objects.
     */
    public static final JsonObject getJsonObjectOrNull(JsonObject getAsJsonObjectOrNull, String memberName) {
        Intrinsics.checkNotNullParameter(getAsJsonObjectOrNull, "$this$getAsJsonObjectOrNull");
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        JsonElement element = getAsJsonObjectOrNull.get(memberName);
        return element != null && element.isJsonNull() ? null : getAsJsonObjectOrNull.getAsJsonObject(memberName);
    }

    /**
     * Turns the map into a JSON string and parses it back, so an empty map gives an empty object.
     */
    public static final JsonObject toJsonObject(Map<String, String> toJsonObject) {
        Intrinsics.checkNotNullParameter(toJsonObject, "data");
        JsonElement elem = new JsonParser().parse(new Gson().toJson(toJsonObject));
        Intrinsics.checkNotNullExpressionValue(elem, "JsonParser().parse(Gson().toJson(data))");
        JsonObject asJsonObject = elem.getAsJsonObject();
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "JsonParser().parse(Gson(\u2026oJson(data)).asJsonObject");
        return asJsonObject;
    }

    /**
     * Returns the member as stored. Only an absent member gives null; JSON null comes back as
     * JsonNull.
     */
    public static final JsonElement getJsonElementOrNull(JsonObject getOrNull, String memberName) {
        Intrinsics.checkNotNullParameter(getOrNull, "$this$getOrNull");
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        return getOrNull.get(memberName) == null ? null : getOrNull.get(memberName);
    }

    /**
     * Only an absent member yields null here. A member holding JSON null is passed on to
     * getAsString.
     */
    public static final String getJsonStringOrNull(JsonObject getOrNullString, String memberName) {
        Intrinsics.checkNotNullParameter(getOrNullString, "$this$getOrNullString");
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        JsonElement element = getJsonElementOrNull(getOrNullString, memberName);
        return element != null ? element.getAsString() : null;
    }
}
