package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class JsonElementUtilsKt {
    /**
     * JSON null gives null. Any other value goes to getAsInt unchecked, so non-numeric text still
     * reaches that call.
     */
    public static final Integer asIntOrNull(JsonElement asIntOrNull) {
        Intrinsics.checkNotNullParameter(asIntOrNull, "$this$asIntOrNull");
        return asIntOrNull.isJsonNull() ? null : Integer.valueOf(asIntOrNull.getAsInt());
    }

    public static final String asStringOrNull(JsonElement asStringOrNull) {
        Intrinsics.checkNotNullParameter(asStringOrNull, "$this$asStringOrNull");
        // Same rule for strings: JSON null gives null, and other values use getAsString.
        return asStringOrNull.isJsonNull() ? null : asStringOrNull.getAsString();
    }
}
