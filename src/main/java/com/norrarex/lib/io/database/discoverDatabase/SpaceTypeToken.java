/*
 * Gson type token for RetailerSpace, used by spaceToString to write JSON.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class SpaceTypeToken extends TypeToken<RetailerSpace> {
    SpaceTypeToken() {}
}
