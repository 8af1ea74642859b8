/*
 * Zip combiner that pairs two payment sources in argument order. AddCardPresenterImpl passes the
 * stored source first and the add response second. It holds no state and is shared via INSTANCE.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.lib.io.model.yoyo.PaymentSource;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.TuplesKt;

final class SourcesCombiner implements BiFunction<PaymentSource, PaymentSource, Pair<PaymentSource, PaymentSource>> {

   public static final SourcesCombiner INSTANCE = new SourcesCombiner();

   @Override
   public final Pair<PaymentSource, PaymentSource> apply(PaymentSource oldCards, PaymentSource newSource) {
      return TuplesKt.to(oldCards, newSource);
   }
}
