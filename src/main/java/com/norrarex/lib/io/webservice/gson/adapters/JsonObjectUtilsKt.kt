/*
 * Null-tolerant member lookups on Gson JsonObjects, plus a map-to-JsonObject conversion;
 * getJsonStringOrNull builds on getJsonElementOrNull.
 */
@file:JvmName("JsonObjectUtilsKt")

package com.norrarex.lib.io.webservice.gson.adapters

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun JsonObject.getJsonArrayOrNull(memberName: String): JsonArray? {
    val element: JsonElement? = get(memberName)
    // A member holding JSON null short-circuits to null; an absent member is left to
    // getAsJsonArray.
    return if (element != null && element.isJsonNull) null else getAsJsonArray(memberName)
}

fun JsonObject.getJsonObjectOrNull(memberName: String): JsonObject? {
    val element: JsonElement? = get(memberName)
    // Same rule as getJsonArrayOrNull, for object members.
    return if (element != null && element.isJsonNull) null else getAsJsonObject(memberName)
}

/**
 * Serializes the map with Gson, then parses that text back, giving one string member per entry.
 */
fun Map<String, String>.toJsonObject(): JsonObject =
        JsonParser().parse(Gson().toJson(this)).asJsonObject

fun JsonObject.getJsonElementOrNull(memberName: String): JsonElement? =
        if (get(memberName) == null) null else get(memberName)

/**
 * An absent member or a member holding JSON null yields null here. Any other member is
 * passed on to getAsString.
 */
fun JsonObject.getJsonStringOrNull(memberName: String): String? =
        getJsonElementOrNull(memberName)?.takeUnless { it.isJsonNull }?.asString
