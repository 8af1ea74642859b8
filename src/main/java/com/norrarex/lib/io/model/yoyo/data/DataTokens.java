package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.a0.d.k_2;

public final class DataTokens implements Data {

    @Expose
    private final List<String> tokens;

    /**
     * Keeps the given list by reference, so later edits by the caller show here.
     */
    public DataTokens(List<String> tokens) {
        k_2.f(tokens, "tokens");
        this.tokens = tokens;
    }

    public final List<String> getTokens() {
        return this.tokens;
    }
}
