/*
 * Gson type token for String arrays, used when writing JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class StringArrayToken extends TypeToken<String[]> {
    StringArrayToken() {}
}
