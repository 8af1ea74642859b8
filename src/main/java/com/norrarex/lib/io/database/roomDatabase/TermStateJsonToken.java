/*
 * Gson type token for the Term.State enum, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.Term;

public final class TermStateJsonToken extends TypeToken<Term.State> {
    TermStateJsonToken() {}
}
