/*
 * Gson type token for String arrays, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class StringArrayJsonToken extends TypeToken<String[]> {
    StringArrayJsonToken() {}
}
