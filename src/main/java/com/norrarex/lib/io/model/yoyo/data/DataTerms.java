package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import kotlin.a0.d.k_2;

public final class DataTerms implements Data {

    @Expose
    private final String[] terms;
    @Expose
    private final String state;

    public DataTerms(String[] terms, String state) {
        k_2.f(terms, "terms");
        k_2.f(state, "state");
        this.terms = terms;
        this.state = state;
    }

    public final String getState() {
        return this.state;
    }

    /**
     * Returns the internal array, so a caller writing to an element alters the terms this object
     * holds.
     */
    public final String[] getTerms() {
        return this.terms;
    }
}
