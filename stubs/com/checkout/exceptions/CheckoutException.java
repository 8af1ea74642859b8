// Stand-in for the Checkout.com Android SDK: its general failure.
package com.checkout.exceptions;

public class CheckoutException extends Exception {
    public CheckoutException(String message) {
        super(message);
    }
}
