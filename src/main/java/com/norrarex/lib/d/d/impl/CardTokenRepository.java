/*
 * Adds a card through the Checkout kit and returns its token string. A Single first builds and
 * sends the card, then turns an error response into a stream error, and finally keeps only the
 * token string.
 */
package com.norrarex.lib.d.d.impl;

import com.checkout.models.CardTokenResponse;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.d.d.api.CheckoutCardService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class CardTokenRepository implements CheckoutCardService {
    private final Single<CardTokenResponse> getCardToken(String cardNumber, String expMonth, String expYear, String cvv, EnvironmentProperties propertyManager) {
        return Single.create(new CardTokenSubscriber(cardNumber, expMonth, expYear, cvv, propertyManager)).flatMap(CardTokenResponseMapper.INSTANCE);
    }

    @Override
    public Single<String> addCheckoutCard(String cardNumber, String expMonth, String expYear, String cvv, EnvironmentProperties propertyManager) {
        // subscribeOn moves the blocking createCardToken call in CardTokenSubscriber onto the io
        // scheduler; without it that call would run on whichever thread subscribes.
        return getCardToken(cardNumber, expMonth, expYear, cvv, propertyManager)
                .subscribeOn(Schedulers.io())
                .map(CardTokenExtractor.INSTANCE);
    }
}
