/*
 * Declares the presenter contract for the voucher detail screen, tied to a VoucherDetailView
 * through BasePresenter2. It covers loading a voucher by id, rendering a given voucher, redeem
 * clicks, and the share flow with its stored clicked flag. DefaultImpls lets callers leave out
 * initializeUI's two boolean flags by passing a bit mask of the omitted ones.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VoucherDetailPresenter extends BasePresenter2<VoucherDetailView> {
   void loadVoucher(long voucherId);

   void shareVoucher(Voucher voucher);

   void onRedeemClick();

   void markShareVoucherClicked();

   void initializeUI(Voucher voucher, boolean autoOpenRedeemableHint, boolean showHint);

   public static final class DefaultImpls {
      // Default-argument bridge: mask bits 2 and 4 fall back to false for the two flags
      public static void initializeUI$default(VoucherDetailPresenter presenter, Voucher voucher, boolean autoOpenRedeemableHint, boolean showHint, int mask, Object handler) {
         // A non-null handler means a super call, which this bridge rejects outright.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeUI");
         } else {
            if ((mask & 2) != 0) {
               autoOpenRedeemableHint = false;
            }

            if ((mask & 4) != 0) {
               showHint = false;
            }

            // Example: mask 6 with both flags passed as true calls initializeUI(voucher, false,
            // false), while mask 2 keeps the caller's showHint.
            presenter.initializeUI(voucher, autoOpenRedeemableHint, showHint);
         }
      }
   }
}
