/*
 * Immutable purchase-sheet state with value semantics: two instances are equal and hash alike
 * exactly when offer, cards and card limit all match, nulls included.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase of an in-app offer.
 *
 * offer         The selected offer.
 * cards         The user's payment cards.
 * maxCardNumber Maximum number of cards the user may hold.
 */
public final class OfferPurchase extends PurchaseState {
    private final InAppPurchase offer;
    private final List<PaymentCard> cards;
    private final int maxCardNumber;

    public final List<PaymentCard> getCards() {
        return this.cards;
    }

    public final int getMaxCardNumber() {
        return this.maxCardNumber;
    }

    public final InAppPurchase getOffer() {
        return this.offer;
    }

    public OfferPurchase(InAppPurchase offer, List<PaymentCard> cards, int maxCardNumber) {
        super(null);
        this.offer = offer;
        this.cards = cards;
        this.maxCardNumber = maxCardNumber;
    }

    @Override
    public String toString() {
        return "OfferPurchase(offer=" + this.offer + ", cards=" + this.cards + ", maxCardNumber=" + this.maxCardNumber + ")";
    }

    @Override
    public int hashCode() {
        // Combines fields as ((offerHash * 31) + cardsHash) * 31 + maxCardNumber, using 0 for a
        // null field; for example null offer, null cards and limit 3 give (0*31+0)*31+3 = 3.
        InAppPurchase offer = this.offer;
        int result = (offer != null ? offer.hashCode() : 0) * 31;
        List<PaymentCard> cards = this.cards;
        return (result + (cards != null ? cards.hashCode() : 0)) * 31 + Integer.hashCode(this.maxCardNumber);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be an OfferPurchase
        // whose offer and cards are null-safely equal and whose card limit matches.
        if (this != other) {
            if (other instanceof OfferPurchase) {
                OfferPurchase that = (OfferPurchase)other;
                if (Intrinsics.areEqual(this.offer, that.offer) && Intrinsics.areEqual(this.cards, that.cards) && this.maxCardNumber == that.maxCardNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
