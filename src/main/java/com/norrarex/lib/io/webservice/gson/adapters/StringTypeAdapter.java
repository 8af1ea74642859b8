/*
 * Gson adapter for String values that writes a Java null as a JSON null, but reads a JSON null
 * back as an empty string, so read never returns null.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }

    @Override
    public String read(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // The null token is consumed before returning, so the reader moves past it. A null
            // written by write therefore comes back as "".
            return "";
        }
        // nextString also accepts a number token and returns its text, so 42 reads as "42". An
        // object, array or boolean token makes it throw.
        String nextString = reader.nextString();
        Intrinsics.checkNotNullExpressionValue(nextString, "reader.nextString()");
        return nextString;
    }
}
