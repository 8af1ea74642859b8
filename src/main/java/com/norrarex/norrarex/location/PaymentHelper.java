/*
 * Contract for wallet payments: app install checks, launching a payment, and converting the result
 * into a request body.
 */
package com.norrarex.norrarex.location;

import com.google.android.gms.wallet.PaymentData;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;

public interface PaymentHelper {
    boolean isGooglePayInstalled();

    boolean isSamsungPayInstalled();

    void requestPayment();

    BodyGooglePay toGooglePayBody(PaymentData paymentData);
}
