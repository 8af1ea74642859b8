/*
 * Builds a Judo SaveCardRequest when the Single is subscribed. It combines the card fields and
 * postcode given at construction with the cached user's email and id, and fails with "No user
 * found" if no user is cached at that moment.
 */
package com.norrarex.lib.d.d.impl;

import com.judopay.model.Address;
import com.judopay.model.SaveCardRequest;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class SaveCardRequestSubscriber implements SingleOnSubscribe<SaveCardRequest> {
    final String postCode;
    final EnvironmentProperties propertyManager;
    final String cardNumber;
    final String expiry;
    final String cvv;

    @Override
    public final void subscribe(SingleEmitter<SaveCardRequest> subscriber) {
        // The user is read at subscribe time, not at construction.
        User user = AppDataCache.INSTANCE.getUserSubject().getValue();
        if (user == null) {
            subscriber.onError(new RuntimeException("No user found"));
            return;
        }

        // Only the postcode is set on the card address.
        Address address = new Address.Builder()
                .setPostCode(postCode)
                .build();

        // The consumer reference is the prefix "user2_" followed by the user id, so user id 42
        // gives "user2_42". The Judo id comes from the same properties as the client.
        SaveCardRequest cardRequest = new SaveCardRequest.Builder()
                .setJudoId(propertyManager.getJudoId())
                .setCardNumber(cardNumber)
                .setExpiryDate(expiry)
                .setCv2(cvv)
                .setCardAddress(address)
                .setEmailAddress(user.getEmail())
                .setConsumerReference("user2_" + user.getId())
                .build();

        subscriber.onSuccess(cardRequest);
    }

    /**
     * The parameter order differs from SaveCardRepository's method: the postcode and properties
     * come first here.
     */
    SaveCardRequestSubscriber(String postCode, EnvironmentProperties propertyManager, String cardNumber, String expiry, String cvv) {
        this.postCode = postCode;
        this.propertyManager = propertyManager;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.cvv = cvv;
    }
}
