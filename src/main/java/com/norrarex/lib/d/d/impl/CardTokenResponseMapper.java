/*
 * Turns a Checkout HTTP response into a Single: it emits the model on success and fails when
 * hasError is set.
 */
package com.norrarex.lib.d.d.impl;

import com.checkout.httpconnector.Response;
import com.checkout.models.CardTokenResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class CardTokenResponseMapper<T, R> implements Function<Response<CardTokenResponse>, SingleSource<? extends CardTokenResponse>> {
    public static final CardTokenResponseMapper INSTANCE = new CardTokenResponseMapper();

    CardTokenResponseMapper() {
    }

    @Override
    public final SingleSource<? extends CardTokenResponse> apply(Response<CardTokenResponse> response) {
        // The error carries no message, so callers only learn that the request failed, not why.
        return response.hasError ? Single.error(new RuntimeException()) : Single.just(response.model);
    }
}
