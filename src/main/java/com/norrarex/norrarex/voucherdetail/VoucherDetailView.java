/*
 * Declares the screen operations that VoucherDetailPresenterImpl drives: the retailer header,
 * title and terms, expiry or validity dates, redeem and share buttons, timer countdown and expired
 * state, hints and the share dialog. Loading, error and voucher-action behaviour come from the
 * four parent interfaces.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;
import com.norrarex.norrarex.retailer.VoucherActionListener;

import java.util.Date;

public interface VoucherDetailView extends LoadingView2, ErrorView, LoadingView, VoucherActionListener {
   void showRetailerLogoWithColor(String logoUrl, String primaryColor, String retailerName);

   void showDefaultLogo();

   void showTitle(String title);

   void showTerms(String terms);

   void showAssetImage(String assetUrl);

   void showRedemptionLimits(boolean hasRedemptionLimit, int redemptionsLeft, int maxRedemptions);

   void showVoucherRedemption(Voucher voucher);

   void showVoucherDetails(Voucher voucher);

   /**
    * Receives vouchers from loadVoucher's stream and from the list fallback, not from
    * initializeUI.
    */
   void showVoucher(Voucher voucher);

   void showContent();

   void showShareDialog(String voucherName, String retailerName, String barcode);

   void showShareButton();

   void showExpiryDate(Date expiresAt);

   void showNoExpiry();

   void showRedeemableHint();

   void showRedeemButton();

   void showDefaultRedeemButton();

   void hideRedeemButton();

   void hideShareButton();

   void showTimerCountdown();

   /**
    * Called once per countdown tick with text from VoucherUtils.formatTimeRemaining.
    */
   void showTimerText(String timeRemaining);

   void showTimerExpired();

   void showAutoRedeemHint();

   /**
    * Called when a timer voucher whose timer has not started is redeemed.
    */
   void showStartTimer(Voucher voucher);

   void showTimerRedemption();

   void showRedeemAction(Voucher voucher);

   void showRetailerDetails(String logoUrl, String retailerName);

   void showValidityDates(Date expiresAt, Date eventDate);

   public static final class DefaultImpls {
      /**
       * Forwards to ErrorView's default displayError with the same view and error.
       */
      public static void displayError(VoucherDetailView $this, Throwable error) {
         ErrorView.DefaultImpls.displayError($this, error);
      }
   }
}
