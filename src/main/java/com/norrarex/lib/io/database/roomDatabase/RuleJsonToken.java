/*
 * Gson type token for Rule, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.response.Rule;

public final class RuleJsonToken extends TypeToken<Rule> {
    RuleJsonToken() {}
}
