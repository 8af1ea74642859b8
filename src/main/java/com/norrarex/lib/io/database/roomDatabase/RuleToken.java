/*
 * Gson type token for Rule, used when writing JSON text.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.Rule;

public final class RuleToken extends TypeToken<Rule> {
    RuleToken() {}
}
