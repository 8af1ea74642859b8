// Stand-in for the Stripe Android SDK: one of the failures it reports.
package com.stripe.android.exception;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
