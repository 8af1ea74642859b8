/*
 * Gson type token for a list with TermsLink-bounded elements, used when parsing stored JSON.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.reflect.TypeToken;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

public final class TermsLinkListJsonToken extends TypeToken<List<? extends TermsLink>> {
    TermsLinkListJsonToken() {}
}
