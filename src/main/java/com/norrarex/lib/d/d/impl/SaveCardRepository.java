/*
 * Saves a card with Judo in three stages: build a SaveCardRequest from the cached user and the
 * card fields, send it through a new Judo client, then reduce the receipt to its card token
 * string.
 */
package com.norrarex.lib.d.d.impl;

import com.judopay.model.SaveCardRequest;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.d.d.api.JudoPayService;

import io.reactivex.Single;

public final class SaveCardRepository implements JudoPayService {
    private final Single<SaveCardRequest> getCardRequest(String cardNumber, String expiry, String cvv, String postCode, EnvironmentProperties propertyManager) {
        return Single.create(new SaveCardRequestSubscriber(postCode, propertyManager, cardNumber, expiry, cvv));
    }

    @Override
    public Single<String> addJudoPayCard(String cardNumber, String expiry, String cvv, String postCode, EnvironmentProperties propertyManager) {
        // The request is built on the subscribing thread. Only the saveCard call inside
        // JudoReceiptMapper is moved to the io scheduler.
        return getCardRequest(cardNumber, expiry, cvv, postCode, propertyManager)
                .flatMap(new JudoReceiptMapper(propertyManager))
                .map(CardTokenFromReceiptMapper.INSTANCE);
    }
}
