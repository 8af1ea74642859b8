/*
 * Converts any failure of the retailer space lookup, such as a retailer missing from the loaded
 * list, into a RetailerErrorEvent that carries the original throwable.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerErrorEvent;
import com.norrarex.norrarex.retailer.events.RetailerEventResult;

final class RetailerSpaceErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final RetailerSpaceErrorMapper INSTANCE = new RetailerSpaceErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new RetailerErrorEvent(it);
   }
}
