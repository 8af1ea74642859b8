package com.norrarex.activityfeed.adapter;

import com.norrarex.activityfeed.itembinding.PaymentDetailsBinder;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;

/**
 * Holds the payment details, amount and currency, and hands all three to the binder unchanged.
 */
public final class PaymentDetailsItem {
    private final TransactionPaymentDetails paymentDetails;
    private final double amount;
    private final String currency;

    public PaymentDetailsItem(TransactionPaymentDetails transactionPaymentDetails, double d, String str) {
        this.paymentDetails = transactionPaymentDetails;
        this.amount = d;
        this.currency = str;
    }

    public final void bind(PaymentDetailsBinder paymentDetailsBinder) {
        paymentDetailsBinder.bindPaymentDetails(this.paymentDetails, this.amount, this.currency);
    }
}
