/*
 * Takes the card token string out of a Checkout CardTokenResponse, used as the final map step
 * after tokenizing a card.
 */
package com.norrarex.lib.d.d.impl;

import com.checkout.models.CardTokenResponse;

import io.reactivex.functions.Function;

final class CardTokenExtractor<T, R> implements Function<CardTokenResponse, String> {
    public static final CardTokenExtractor INSTANCE = new CardTokenExtractor();

    CardTokenExtractor() {
    }

    @Override
    public final String apply(CardTokenResponse it) {
        return it.getCardToken();
    }
}
