/*
 * Singleton Gson deserializer for Date that hands the string parsing to the date parser of
 * RetrofitHolder's adapter factory. parseElement can also be called directly, and any value it
 * cannot read comes back as null instead of an exception.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.norrarex.lib.api.RetrofitHolder;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

public final class DateDeserializer implements JsonDeserializer<Date> {
    public static final DateDeserializer INSTANCE = new DateDeserializer();

    private DateDeserializer() {
    }

    public final Date parseElement(JsonElement jsonElement) throws JsonParseException {
        Date date = null;
        String asStringOrNull = JsonElementUtilsKt.asStringOrNull(jsonElement);
        // Elements that asStringOrNull reports as null skip parsing and return null.
        if (asStringOrNull != null) {
            try {
                // Never runs; lets the ParseException handler below compile.
                if (false) {
                    throw (ParseException) null;
                }
                date = RetrofitHolder.INSTANCE.getAdapterFactory().parseDate(asStringOrNull);
            } catch (NullPointerException e) {
                Log.e("DateDeserializer", "Failed to parse null date:", e);
            } catch (ParseException e) {
                Log.e("DateDeserializer", "ParseException: " + e.getStackTrace());
            }
        }
        return date;
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return parseElement(jsonElement);
    }
}
