/*
 * Gson type token for Term.Type, used when writing JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.Term;

public final class TermTypeToken extends TypeToken<Term.Type> {
    TermTypeToken() {}
}
