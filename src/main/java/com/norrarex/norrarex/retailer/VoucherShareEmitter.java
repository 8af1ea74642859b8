/*
 * Emits a VoucherShareStartedEvent for the action's voucher and then completes, all synchronously
 * inside subscribe. voucherTransformer uses it when the voucher share experiment is enabled.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEventResult;
import com.norrarex.norrarex.retailer.events.ShareVoucherAction;
import com.norrarex.norrarex.retailer.events.VoucherShareStartedEvent;

final class VoucherShareEmitter<T> implements io.reactivex.ObservableSource<RetailerEventResult> {
   final ShareVoucherAction action;

   VoucherShareEmitter(ShareVoucherAction action) {
      this.action = action;
   }

   @Override
   public final void subscribe(io.reactivex.Observer<? super RetailerEventResult> it) {
      // onSubscribe has to come before onNext, and the empty disposable cancels nothing.
      it.onSubscribe(io.reactivex.disposables.Disposables.empty());
      it.onNext(new VoucherShareStartedEvent(this.action.getVoucher()));
      it.onComplete();
   }
}
