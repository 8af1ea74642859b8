/*
 * Gson type token for the Term.Type enum, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.Term;

public final class TermTypeJsonToken extends TypeToken<Term.Type> {
    TermTypeJsonToken() {}
}
