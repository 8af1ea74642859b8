// Stand-in for the Stripe Android SDK: one of the failures it reports.
package com.stripe.android.exception;

public class CardException extends Exception {
    public CardException(String message) {
        super(message);
    }
}
