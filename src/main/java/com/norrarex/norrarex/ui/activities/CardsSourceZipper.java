/*
 * Zip function that pairs the card list held before a Google Pay add with the payment source
 * returned by the add request.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;

import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.TuplesKt;

final class CardsSourceZipper implements BiFunction<List<PaymentCard>, PaymentSource, Pair<List<PaymentCard>, PaymentSource>> {
    public static final CardsSourceZipper INSTANCE = new CardsSourceZipper();

    CardsSourceZipper() {
    }

    @Override
    public final Pair<List<PaymentCard>, PaymentSource> apply(List<PaymentCard> oldCards,
                                                              PaymentSource newSource) {
        // First is the old list and second the new source. processCardSource relies on this order
        // to find new card ids.
        return TuplesKt.to(oldCards, newSource);
    }
}
