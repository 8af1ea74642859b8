/*
 * Gson type token for Integer arrays, used when writing JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class IntegerArrayToken extends TypeToken<Integer[]> {
    IntegerArrayToken() {}
}
