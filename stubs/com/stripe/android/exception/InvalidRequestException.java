// Stand-in for the Stripe Android SDK: one of the failures it reports.
package com.stripe.android.exception;

public class InvalidRequestException extends Exception {
    public InvalidRequestException(String message) {
        super(message);
    }
}
