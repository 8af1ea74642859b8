/*
 * Holds a transaction's payment details with an amount and currency; bind forwards all three
 * unchanged to a PaymentDetailsBinder in one bindPaymentDetails call.
 */
package com.norrarex.activityfeed.adapter;

import com.norrarex.activityfeed.itembinding.PaymentDetailsBinder;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;

public final class PaymentDetailsItem {
    private final TransactionPaymentDetails paymentDetails;
    private final double amount;
    private final String currency;

    public PaymentDetailsItem(TransactionPaymentDetails paymentDetails, double amount, String currency) {
        this.paymentDetails = paymentDetails;
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * Only constructor values are passed, so binding the same item twice sends identical
     * arguments.
     */
    public final void bind(PaymentDetailsBinder paymentDetailsBinder) {
        paymentDetailsBinder.bindPaymentDetails(this.paymentDetails, this.amount, this.currency);
    }
}
