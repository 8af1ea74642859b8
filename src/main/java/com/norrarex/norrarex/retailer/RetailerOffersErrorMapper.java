/*
 * Converts any failure of the offers space lookup, including the NoSuchElementException for a
 * retailer missing from the list, into a RetailerErrorEvent carrying the throwable.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerErrorEvent;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;

final class RetailerOffersErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final RetailerOffersErrorMapper INSTANCE = new RetailerOffersErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new RetailerErrorEvent(it);
   }
}
