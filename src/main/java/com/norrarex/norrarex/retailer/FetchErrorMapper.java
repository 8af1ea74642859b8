/*
 * Turns any Throwable from the refresh branch into a RetailerFetchError, so a failed opt-in check
 * yields an error result instead of terminating the stream.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.RetailerFetchError;

final class FetchErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final FetchErrorMapper INSTANCE = new FetchErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new RetailerFetchError(it);
   }
}
