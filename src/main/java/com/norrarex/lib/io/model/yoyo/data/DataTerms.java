/*
 * Pairs an array of terms strings with a state string. Both are required and null-checked in the
 * constructor.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class DataTerms implements Data {

    @Expose
    private final String[] terms;
    @Expose
    private final String state;

    public DataTerms(String[] terms, String state) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        Intrinsics.checkNotNullParameter(state, "state");
        this.terms = terms;
        this.state = state;
    }

    public final String getState() {
        return this.state;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object.
     */
    public final String[] getTerms() {
        return this.terms;
    }
}
