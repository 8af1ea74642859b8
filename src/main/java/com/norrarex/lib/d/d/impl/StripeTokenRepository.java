/*
 * Adds a card with Stripe and returns the token id. The Card is built when the method is called,
 * the token request is deferred to subscription on the io scheduler, and the Stripe client is
 * created lazily once and reused.
 */
package com.norrarex.lib.d.d.impl;

import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.Card;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.d.d.api.StripeService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StripeTokenRepository implements StripeService {
    /**
     * The client is built on first use through StripeProvider and is shared by every call on this
     * repository.
     */
    private final Lazy stripeLazy = LazyKt.lazy(StripeProvider.INSTANCE);

    private Stripe getStripe() {
        return (Stripe) stripeLazy.getValue();
    }

    @Override
    public Single<String> addStripeCard(String cardNumber, int expMonth, int expYear, String cvv, EnvironmentProperties propertyManager) throws APIConnectionException, APIException, AuthenticationException, CardException, InvalidRequestException {
        // The card is built eagerly, so its values are fixed before any subscription. The lambda
        // below captures it together with the properties.
        Card card = new Card(cardNumber, expMonth, expYear, cvv);

        // createTokenSynchronous runs on the io scheduler when the Single is subscribed. Its
        // exceptions are emitted as errors of the stream.
        return Single.fromCallable(() -> getStripe().createTokenSynchronous(card, propertyManager.getStripeKey()))
                .subscribeOn(Schedulers.io())
                .map(StripeTokenIdMapper.INSTANCE);
    }
}
