/*
 * Maps an alias service response to its PciToken by delegating to the getCardTokens extension,
 * shared as a single stateless instance in reactive map steps.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.io.model.yoyo.PciProxyAliasServiceResponseExtKt;
import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;
import com.norrarex.lib.io.model.yoyo.response.PciToken;

import io.reactivex.functions.Function;

final class AliasTokensMapper<T, R> implements Function<AliasServiceResponse, PciToken> {
    public static final AliasTokensMapper INSTANCE = new AliasTokensMapper();

    AliasTokensMapper() {
    }

    @Override
    public final PciToken apply(AliasServiceResponse it) {
        // Any exception thrown here inside an RxJava map ends the stream with that error instead
        // of emitting a token.
        return PciProxyAliasServiceResponseExtKt.getCardTokens(it);
    }
}
