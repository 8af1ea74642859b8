// Stand-in for the Judopay Android SDK: the receipt of a saved card.
package com.judopay.model;

public final class Receipt {
    private final CardToken cardDetails;

    public Receipt(CardToken cardDetails) {
        this.cardDetails = cardDetails;
    }

    public CardToken getCardDetails() {
        return cardDetails;
    }
}
