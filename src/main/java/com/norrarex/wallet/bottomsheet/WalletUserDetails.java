/*
 * Immutable pair of a user and a payment card, either of which may be null. The interactor emits
 * it, and the event sources read it to pick a wallet screen. Equality and hashing use both fields.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class WalletUserDetails {
    private final User user;
    private final PaymentCard paymentCard;

    public WalletUserDetails(User user, PaymentCard paymentCard) {
        this.user = user;
        this.paymentCard = paymentCard;
    }

    public final User getUser() {
        return this.user;
    }

    public final PaymentCard getPaymentCard() {
        return this.paymentCard;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletUserDetails)) {
            return false;
        } else {
            WalletUserDetails otherDetails = (WalletUserDetails) other;
            // areEqual is null-safe, so two instances with null users and equal cards compare
            // equal.
            return Intrinsics.areEqual(this.user, otherDetails.user) && Intrinsics.areEqual(this.paymentCard, otherDetails.paymentCard);
        }
    }

    @Override
    public int hashCode() {
        User currentUser = this.user;
        int cardHash = 0;
        // The hash is 31 times the user hash plus the card hash, with null counting as 0. Example:
        // a null user and a card hash of 7 give 7.
        int userHash = ((currentUser != null) ? currentUser.hashCode() : 0) * 31;
        PaymentCard currentCard = this.paymentCard;
        if (currentCard != null) {
            cardHash = currentCard.hashCode();
        }

        return userHash + cardHash;
    }

    @Override
    public String toString() {
        return "WalletUserDetails(user=" + this.user + ", paymentCard=" + this.paymentCard + ')';
    }
}
