/*
 * Wraps a failed voucher code fetch in a VoucherShareErrorEvent, the same event type
 * VoucherShareErrorMapper produces, so both share paths report errors alike.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.VoucherShareErrorEvent;

final class VoucherShareFallbackErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, RetailerEventResult> {
   public static final VoucherShareFallbackErrorMapper INSTANCE = new VoucherShareFallbackErrorMapper();

   @Override
   public final RetailerEventResult apply(Throwable it) {
      return new VoucherShareErrorEvent(it);
   }
}
