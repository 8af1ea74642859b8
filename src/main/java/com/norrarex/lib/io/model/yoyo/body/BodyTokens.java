/*
 * Request body carrying a list of token strings.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BodyTokens {
    @Expose
    private final List<String> tokens;

    public BodyTokens(List<String> tokens) {
        Intrinsics.checkNotNullParameter(tokens, "tokens");
        // The list is stored as given, so the caller's later changes are visible through
        // getTokens.
        this.tokens = tokens;
    }

    public final List<String> getTokens() {
        return this.tokens;
    }
}
