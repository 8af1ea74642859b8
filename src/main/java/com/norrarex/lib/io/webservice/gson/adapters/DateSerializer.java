/*
 * A single Gson serializer with no state of its own, reached through INSTANCE. It writes each Date
 * as the string DateStringConverter formats.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Writes dates as the ISO-8601 UTC strings that DateDeserializer reads back.
 */
public final class DateSerializer implements JsonSerializer<Date> {
    public static final DateSerializer INSTANCE = new DateSerializer();

    private DateSerializer() {
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        // Type and context are not read. The whole Date goes to formatDate in one call.
        return new JsonPrimitive(DateStringConverter.INSTANCE.formatDate(date));
    }
}
