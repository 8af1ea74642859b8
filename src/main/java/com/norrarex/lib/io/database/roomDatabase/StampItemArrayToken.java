/*
 * Gson type token for StampItem arrays, used by Converters when writing JSON text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemArrayToken extends TypeToken<StampItem[]> {
    StampItemArrayToken() {}
}
