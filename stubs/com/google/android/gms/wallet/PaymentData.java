// Stand-in for Google Pay's payment result (its JSON, as the payment sheet returns it).
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    /** The result intent's extra with the payment JSON; no payment sheet runs here, so only a test puts one. */
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
