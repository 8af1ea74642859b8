/*
 * View contract for opening the Google Pay screen with a prompt string.
 */
package com.norrarex.norrarex.mvp.googlepay;

public interface GooglePayView {

    void openGooglePayScreen(String analyticsPaymentMethodPrompt);
}
