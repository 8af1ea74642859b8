/*
 * Gson type token for StampItem arrays, used by Converters when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampItemArrayJsonToken extends TypeToken<StampItem[]> {
    StampItemArrayJsonToken() {}
}
