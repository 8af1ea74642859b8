/*
 * Pulls the saved card's token string out of a Judo Receipt, as the last step after the save-card
 * call returns.
 */
package com.norrarex.lib.d.d.impl;

import com.judopay.model.CardToken;
import com.judopay.model.Receipt;

import io.reactivex.functions.Function;

final class CardTokenFromReceiptMapper<T, R> implements Function<Receipt, String> {
    public static final CardTokenFromReceiptMapper INSTANCE = new CardTokenFromReceiptMapper();

    CardTokenFromReceiptMapper() {
    }

    @Override
    public final String apply(Receipt it) {
        CardToken cardDetails = it.getCardDetails();
        // A receipt without card details throws here, and RxJava turns that into an error of the
        // stream.
        return cardDetails.getToken();
    }
}
