/*
 * Holds a payment-sources payload: a user, a list of saved cards, a card limit and one card id.
 * All four are fixed at construction and read back through getters.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataPaymentSources implements Data {

    @Expose
    private final User user;
    @Expose
    private final List<PaymentCard> cards;
    @Expose
    private final int maxCardsNumber;
    @Expose
    private final String cardId;

    public DataPaymentSources(User user, List<PaymentCard> cards, int maxCardsNumber, String cardId) {
        // Only cards is null-checked, so user and cardId may be null and callers of getUser and
        // getCardId must handle that.
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.user = user;
        this.cards = cards;
        this.maxCardsNumber = maxCardsNumber;
        this.cardId = cardId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<PaymentCard> getCards() {
        return this.cards;
    }

    public final int getMaxCardsNumber() {
        return this.maxCardsNumber;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final User getUser() {
        return this.user;
    }

}
