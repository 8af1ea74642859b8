/*
 * Request body carrying an array of term strings.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyTerms {
    @Expose
    private final String[] terms;

    public BodyTerms(String[] terms) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        // Keeps the caller's array rather than a copy, and null is rejected.
        this.terms = terms;
    }

    public final String[] getTerms() {
        return this.terms;
    }
}
