// Stand-in for Google Pay's PaymentData (play-services-wallet): a billing service; no payment sheet runs here, so a result only exists when a test puts one in the intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    /** The extra that carries the payment data's JSON in a result intent. */
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
