/*
 * Data source for the purchase sheet: a combined stream of user, cards and card limit, payment
 * creation for an offer with a return URI, and payment-status lookup.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Triple;

public interface PbbaRepository {

    Observable<Triple<User, List<PaymentCard>, Integer>> observeUserAndCards();

    Observable<DataPbbaPayment> createPayment(long offerId, String returnUri);

    Observable<DataPbbaPaymentStatus> getPaymentStatus(long paymentId);
}
