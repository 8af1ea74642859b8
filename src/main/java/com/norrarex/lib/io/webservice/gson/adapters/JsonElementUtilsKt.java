package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonElement;

import kotlin.a0.d.k_2;

public final class JsonElementUtilsKt {
    /**
     * JSON null gives null. Any other value goes to getAsInt unchecked, so non-numeric text still
     * reaches that call.
     */
    public static final Integer asIntOrNull(JsonElement asIntOrNull) {
        k_2.f(asIntOrNull, "$this$asIntOrNull");
        return asIntOrNull.isJsonNull() ? null : Integer.valueOf(asIntOrNull.getAsInt());
    }

    public static final String asStringOrNull(JsonElement asStringOrNull) {
        k_2.f(asStringOrNull, "$this$asStringOrNull");
        // Same rule for strings: JSON null gives null, and other values use getAsString.
        return asStringOrNull.isJsonNull() ? null : asStringOrNull.getAsString();
    }
}
