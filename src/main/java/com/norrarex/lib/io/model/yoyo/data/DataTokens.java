/*
 * Wraps a list of string tokens as a Data payload. A null list is rejected at construction, and
 * getTokens returns the same list.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataTokens implements Data {

    @Expose
    private final List<String> tokens;

    public DataTokens(List<String> tokens) {
        Intrinsics.checkNotNullParameter(tokens, "tokens");
        this.tokens = tokens;
    }

    public final List<String> getTokens() {
        return this.tokens;
    }
}
