// Stand-in for the Checkout.com Android SDK: the card to tokenise.
package com.checkout.models;

import com.checkout.exceptions.CardException;

public class Card {
    private final String number;
    private final String name;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public Card(String number, String name, String expiryMonth, String expiryYear, String cvv) {
        this.number = number;
        this.name = name;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    public void validate() throws CardException {
        if (number == null || !number.matches("\\d{12,19}")) throw new CardException("Invalid card number");
        if (cvv == null || !cvv.matches("\\d{3,4}")) throw new CardException("Invalid cvv");
    }
}
