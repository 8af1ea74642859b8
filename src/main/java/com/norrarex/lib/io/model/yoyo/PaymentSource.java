package com.norrarex.lib.io.model.yoyo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The user's payment cards, how many they may link, and the card marked as favourite (null when
 * none is).
 */
public final class PaymentSource {
    private final List<PaymentCard> cards;
    private final int maxCardsNumber;
    private final String favoritedCardId;

    public PaymentSource(List<PaymentCard> cards, int maxCardsNumber, String favoritedCardId) {
        this.cards = cards;
        this.maxCardsNumber = maxCardsNumber;
        this.favoritedCardId = favoritedCardId;
    }

    // Bit 4 of mask defaults favoritedCardId to null.
    public PaymentSource(List<PaymentCard> cards, int maxCardsNumber, String favoritedCardId, int mask, DefaultConstructorMarker marker) {
        this(cards, maxCardsNumber, (mask & 4) != 0 ? null : favoritedCardId);
    }

    public final List<PaymentCard> getCards() {
        return cards;
    }

    public final int getMaxCardsNumber() {
        return maxCardsNumber;
    }

    public final String getFavoritedCardId() {
        return favoritedCardId;
    }
}
