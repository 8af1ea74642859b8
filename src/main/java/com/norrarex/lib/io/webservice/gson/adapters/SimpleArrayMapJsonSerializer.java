/*
 * Gson serializer that writes an androidx SimpleArrayMap as a JSON object, using each key's
 * toString as the name and serializing each value through the Gson context.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import androidx.collection.SimpleArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleArrayMapJsonSerializer implements JsonSerializer<SimpleArrayMap<Object, Object>> {
    /**
     * Reflected generic type of SimpleArrayMap<Object, Object>, built through an anonymous
     * TypeToken subclass so the type arguments are kept.
     */
    public static final Type ARRAY_MAP_TYPE;

    static {
        new Companion(null);
        ARRAY_MAP_TYPE = new TypeToken<SimpleArrayMap<Object, Object>>() {
        }.getType();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public JsonElement serialize(SimpleArrayMap<Object, Object> simpleArrayMap, Type type, JsonSerializationContext jsonSerializationContext) {
        if (simpleArrayMap == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        int size = simpleArrayMap.size();
        // The size check is needed because a do-while body runs at least once; an empty map gives
        // {}.
        if (size > 0) {
            int i = 0;
            do {
                int index = i;
                i++;
                Object key = simpleArrayMap.keyAt(index);
                Object value = simpleArrayMap.valueAt(index);
                // Keys with equal toString collide, and the later one replaces the earlier, so an
                // Integer 1 and a String "1" leave only the value at the higher index.
                jsonObject.add(key.toString(), jsonSerializationContext.serialize(value));
            } while (i < size);
        }
        return jsonObject;
    }
}
