// Stand-in for the Checkout.com Android SDK: a card it refuses.
package com.checkout.exceptions;

public class CardException extends Exception {
    public CardException(String message) {
        super(message);
    }
}
