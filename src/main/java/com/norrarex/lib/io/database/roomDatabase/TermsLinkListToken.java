/*
 * Gson type token for a list with TermsLink-bounded elements, used by Converters when writing
 * JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

public final class TermsLinkListToken extends TypeToken<List<? extends TermsLink>> {
    TermsLinkListToken() {}
}
