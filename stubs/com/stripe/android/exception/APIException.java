// Stand-in for the Stripe Android SDK: one of the failures it reports.
package com.stripe.android.exception;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
