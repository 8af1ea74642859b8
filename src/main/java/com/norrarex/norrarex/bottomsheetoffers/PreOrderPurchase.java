/*
 * Immutable purchase-sheet state for paying a prepared basket, with value equality over the
 * basket, the cards and the card limit.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreOrderPurchase extends PurchaseState {
    private final BasketPrePayment basket;
    private final List<PaymentCard> cards;
    private final int maxCardNumber;

    public final BasketPrePayment getBasket() {
        return this.basket;
    }

    public final List<PaymentCard> getCards() {
        return this.cards;
    }

    public final int getMaxCardNumber() {
        return this.maxCardNumber;
    }

    public PreOrderPurchase(BasketPrePayment basket, List<PaymentCard> cards, int maxCardNumber) {
        super(null);
        this.basket = basket;
        this.cards = cards;
        this.maxCardNumber = maxCardNumber;
    }

    @Override
    public String toString() {
        return "PreOrderPurchase(basket=" + this.basket + ", cards=" + this.cards + ", maxCardNumber=" + this.maxCardNumber + ")";
    }

    @Override
    public int hashCode() {
        // The hash is ((basketHash * 31) + cardsHash) * 31 + maxCardNumber, with 0 for null
        // fields; for example basket hash 2, null cards and limit 5 give (2*31+0)*31+5 = 1927.
        BasketPrePayment basket = this.basket;
        int result = (basket != null ? basket.hashCode() : 0) * 31;
        List<PaymentCard> cards = this.cards;
        return (result + (cards != null ? cards.hashCode() : 0)) * 31 + Integer.hashCode(this.maxCardNumber);
    }

    @Override
    public boolean equals(Object other) {
        // True for the same reference; otherwise only for another PreOrderPurchase whose basket
        // and cards are null-safely equal and whose card limit matches.
        if (this != other) {
            if (other instanceof PreOrderPurchase) {
                PreOrderPurchase that = (PreOrderPurchase)other;
                if (Intrinsics.areEqual(this.basket, that.basket) && Intrinsics.areEqual(this.cards, that.cards) && this.maxCardNumber == that.maxCardNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
