// Stand-in for the Stripe Android SDK: the card to tokenise.
package com.stripe.android.model;

public class Card {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    public Card(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public boolean validateCard() {
        return number != null && number.matches("\\d{12,19}") && expMonth >= 1 && expMonth <= 12
                && cvc != null && cvc.matches("\\d{3,4}");
    }
}
