/*
 * Wraps a failure on the experiment share path in a VoucherShareErrorEvent, so voucherTransformer
 * emits an error result instead of terminating the merged stream.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.VoucherShareErrorEvent;

final class VoucherShareErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final VoucherShareErrorMapper INSTANCE = new VoucherShareErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new VoucherShareErrorEvent(it);
   }
}
