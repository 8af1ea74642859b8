/*
 * Wraps a failure from loading or evaluating payment cards in a PaymentCardsErrorEvent, so the
 * payment cards branch emits an error result rather than terminating.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.PaymentCardsErrorEvent;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;

final class PaymentCardsErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final PaymentCardsErrorMapper INSTANCE = new PaymentCardsErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new PaymentCardsErrorEvent(it);
   }
}
