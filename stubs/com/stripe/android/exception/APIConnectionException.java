// Stand-in for the Stripe Android SDK: one of the failures it reports.
package com.stripe.android.exception;

public class APIConnectionException extends Exception {
    public APIConnectionException(String message) {
        super(message);
    }
}
