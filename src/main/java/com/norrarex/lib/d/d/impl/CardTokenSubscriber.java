/*
 * Runs when the Single is subscribed. It reads the current user from AppDataCache, builds a
 * Checkout Card with the user's name as the holder, picks a kit environment and sends the card for
 * tokenization. The first step to fail ends the Single with an error, and otherwise the raw
 * response is emitted. The fields are captured at construction and are not changed afterwards.
 */
package com.norrarex.lib.d.d.impl;

import com.checkout.CheckoutKit;
import com.checkout.exceptions.CardException;
import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

final class CardTokenSubscriber implements SingleOnSubscribe<Response<CardTokenResponse>> {
    final String cardNumber;
    final String expMonth;
    final String expYear;
    final String cvv;
    final EnvironmentProperties propertyManager;

    @Override
    public final void subscribe(SingleEmitter<Response<CardTokenResponse>> subscriber) throws CardException, CheckoutException, IOException {
        // getValue reads the cached user at subscribe time, so a user stored later is not seen by
        // this subscription.
        User user = AppDataCache.INSTANCE.getUserSubject().getValue();
        // Both a missing user and a user without a name lead to the same "No user found" error.
        String name = user != null ? user.getName() : null;
        if (name == null) {
            subscriber.onError(new RuntimeException("No user found"));
            return;
        }

        // The argument order matters: number, holder name, month, year, cvv.
        Card card = new Card(cardNumber, name, expMonth, expYear, cvv);

        // SANDBOX only when the build environment is "sandbox"
        CheckoutKit.Environment environment;
        if ("production".equals("sandbox"))
            environment = CheckoutKit.Environment.SANDBOX;
        else
            environment = CheckoutKit.Environment.LIVE;

        // The kit is configured from the checkout key in the given properties, so every call can
        // use a different key.
        CheckoutKit checkoutKit = CheckoutKit.getInstance(propertyManager.getCheckout(), environment);
        // createCardToken runs synchronously on the subscribing thread. Exceptions it throws are
        // caught by Single.create and emitted as onError.
        subscriber.onSuccess(checkoutKit.createCardToken(card));
    }

    CardTokenSubscriber(String cardNumber, String expMonth, String expYear, String cvv, EnvironmentProperties propertyManager) {
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvv = cvv;
        this.propertyManager = propertyManager;
    }
}
