/*
 * Maps a Stripe Token to its id string, the last step of adding a Stripe card.
 */
package com.norrarex.lib.d.d.impl;

import com.stripe.android.model.Token;

import io.reactivex.functions.Function;

final class StripeTokenIdMapper<T, R> implements Function<Token, String> {
    public static final StripeTokenIdMapper INSTANCE = new StripeTokenIdMapper();

    StripeTokenIdMapper() {
    }

    @Override
    public final String apply(Token it) {
        return it.getId();
    }
}
