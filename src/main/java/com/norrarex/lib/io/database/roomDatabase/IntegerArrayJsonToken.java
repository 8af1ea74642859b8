/*
 * Gson type token for Integer arrays, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;

public final class IntegerArrayJsonToken extends TypeToken<Integer[]> {
    IntegerArrayJsonToken() {}
}
