/*
 * Built per ShareVoucherAction, it pairs each voucher code string fetched by voucherTransformer
 * with the action's voucher in a VoucherShareSuccessEvent, one event per emitted code.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.ShareVoucherAction;
import com.norrarex.norrarex.retailer.events.VoucherShareSuccessEvent;

final class VoucherShareSuccessMapper<T, R> implements io.reactivex.functions.Function<String, RetailerEventResult> {
   final ShareVoucherAction action;

   VoucherShareSuccessMapper(ShareVoucherAction action) {
      this.action = action;
   }

   @Override
   public final RetailerEventResult apply(String it) {
      return new VoucherShareSuccessEvent(this.action.getVoucher(), it);
   }
}
