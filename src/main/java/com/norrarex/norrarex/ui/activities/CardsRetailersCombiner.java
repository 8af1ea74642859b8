/*
 * Zip function that packs one value each of payment cards, retailer spaces and the
 * has-payment-cards flag into a Triple, so the card-state check receives all three together.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function3;
import kotlin.Triple;

final class CardsRetailersCombiner implements Function3<List<PaymentCard>, List<RetailerSpace>, Boolean, Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>> {
    public static final CardsRetailersCombiner INSTANCE = new CardsRetailersCombiner();

    CardsRetailersCombiner() {
    }

    @Override
    public final Triple<List<PaymentCard>, List<RetailerSpace>, Boolean> apply(List<PaymentCard> cards,
                                                                               List<RetailerSpace> retailers,
                                                                               Boolean hasRetailers) {
        // Values keep argument order; the presenter reads them back as first, second and third, so
        // swapping them here would mix up the prompt inputs.
        return new Triple<>(cards, retailers, hasRetailers);
    }
}
