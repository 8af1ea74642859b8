/*
 * Drives the voucher detail screen. It loads a voucher by id, and when the single-voucher stream
 * fails with a NullPointerException it searches the full voucher list instead. It renders a given
 * voucher through the view according to appConfigService flags for the redemption flow, the
 * retailer header and sharing. initializeUI stores the voucher in a field that onRedeemClick and
 * the redemption-button logic later read, so it must run with a non-null voucher before a redeem
 * click. Sharing first fetches the barcode, then picks a direct share or a dialog using redemption
 * limits and a preference flag that markShareVoucherClicked sets.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.RedemptionType;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherRedemption;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.voucher.VoucherUtils;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class VoucherDetailPresenterImpl extends BasePresenter implements VoucherDetailPresenter {
   private final VoucherDetailView view;
   private final Observable<LifecycleEvent> lifecycle;
   /**
    * Holds the share-clicked flag under key yoyo_share_voucher_click; markShareVoucherClicked
    * writes it and showShareOptions reads it.
    */
   private final KeyValueStore preferenceService;
   private final AnalyticsTracker analytics;
   private final AppConfigService appConfigService;
   private final VoucherRepository voucherInteractor;
   private final CrashLogger crashlyticsService;
   /**
    * In this class, only initializeUI sets this, and only with a non-null voucher.
    * logVoucherViewed, onRedeemClick and updateRedemptionUi read it, so it stays null until then.
    */
   public Voucher voucher;

   @Inject
   public VoucherDetailPresenterImpl(VoucherDetailView view, Observable<LifecycleEvent> lifecycle, KeyValueStore preferenceService, AnalyticsTracker analytics, AppConfigService appConfigService, VoucherRepository voucherInteractor, CrashLogger crashlyticsServiceInterface) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.preferenceService = preferenceService;
      this.analytics = analytics;
      this.appConfigService = appConfigService;
      this.voucherInteractor = voucherInteractor;
      this.crashlyticsService = crashlyticsServiceInterface;
   }

   /**
    * Static entry point that lets the anonymous error consumer in loadVoucher reach the private
    * handleLoadError with the id it captured.
    */
   public static final void onVoucherErrorWithId(VoucherDetailPresenterImpl $this, Throwable it, long id) {
      $this.handleLoadError(it, id);
   }

   /**
    * Static entry point that lets the list consumer in fetchEligibleVoucher reach the private
    * logVoucherNotFound.
    */
   public static final void logVoucherNotFoundInView(VoucherDetailPresenterImpl $this, long id) {
      $this.logVoucherNotFound(id);
   }

   /**
    * Static entry point that lets the barcode consumer in shareVoucher reach the private
    * showShareOptions.
    */
   public static final void showShareOptionsFor(VoucherDetailPresenterImpl $this, Voucher voucher, String barcodeString) {
      $this.showShareOptions(voucher, barcodeString);
   }

   // A voucher missing from the single-voucher stream is looked up in the full list instead
   private final void handleLoadError(Throwable error, long id) {
      // Only a NullPointerException starts the list fallback; any other load error is shown by the
      // view.
      if (error instanceof NullPointerException) {
         // Example: if watchVoucher(42) fails with a NullPointerException, the list is searched
         // for id 42 instead of showing an error.
         this.fetchEligibleVoucher(id);
      } else {
         this.getView().displayErrorMessage(error);
      }

   }

   /**
    * These four predicates split vouchers into QR-code or timer redemptions, each by whether its
    * relevant date is set; initializeUI tests them in a fixed order.
    */
   private final boolean isValidWithoutExpiry(Voucher voucher) {
      return VoucherUtils.isQrCodeRedemption(voucher) && voucher.getExpiresAt() == null;
   }

   private final boolean isValidWithExpiry(Voucher voucher) {
      return VoucherUtils.isQrCodeRedemption(voucher) && voucher.getExpiresAt() != null;
   }

   private final boolean isTimerNotStarted(Voucher voucher) {
      return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
   }

   private final boolean isTimerStarted(Voucher voucher) {
      return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
   }

   private final void logVoucherNotFound(long id) {
      // The same text goes both to the log and to a recorded message, e.g. "Detailed Vouchers.
      // Eligible Voucher Not Found:42".
      this.crashlyticsService.log("Detailed Vouchers. Eligible Voucher Not Found:" + id);
      this.crashlyticsService.recordMessage("Detailed Vouchers. Eligible Voucher Not Found:" + id);
   }

   private final void fetchEligibleVoucher(final long voucherId) {
      Disposable disposable = RxUtils.bind(this.voucherInteractor.getVouchers(false), this.getLifecycle(), this.getView()).subscribe(new Consumer<List<Voucher>>() {
         @Override
         public final void accept(List<Voucher> vouchers) {
            Iterator<Voucher> iterator = vouchers.iterator();
            Voucher eligibleVoucher = null;
            // This linear scan stops at the first match, so among duplicate ids the earliest
            // voucher wins; an empty list falls through to the not-found log.
            while (iterator.hasNext()) {
               Voucher candidate = iterator.next();
               if (candidate.getId() == voucherId) {
                  eligibleVoucher = candidate;
                  break;
               }
            }

            if (eligibleVoucher != null) {
               VoucherDetailPresenterImpl.this.getView().showVoucher(eligibleVoucher);
            } else {
               // The user sees nothing in this case; only the crash logger records the missing id.
               VoucherDetailPresenterImpl.logVoucherNotFoundInView(VoucherDetailPresenterImpl.this, voucherId);
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            ErrorView errorView = VoucherDetailPresenterImpl.this.getView();
            // A failure fetching the list is shown like any other load error, with no further
            // fallback.
            errorView.displayErrorMessage(it);
         }
      });
      // The disposable joins the shared subscriptions list next to those from loadVoucher and
      // shareVoucher.
      List<Disposable> subscriptions = this.getSubscriptions();
      subscriptions.add(disposable);
   }

   private final void logVoucherViewed() {
      // Dereferences this.voucher, which initializeUI assigns just before calling this.
      this.analytics.logScreenObject("Voucher Detail", this.voucher.getRetailerId());
   }

   private final void logShareClicked() {
      this.analytics.logMessageEvent("Share With a Friend");
   }

   private final void updateRedemptionUi() {
      // In the new flow, the timer section is shown for every voucher, not only timer ones; the
      // legacy flow hides the redeem button instead.
      if (this.appConfigService.isNewRedemptionFlow()) {
         this.getView().showTimerRedemption();
         // The countdown shows only while the timer end is still in the future; a null voucher
         // shows no countdown.
         if (this.voucher != null && DateUtilsKt.isLocalTimeInFuture(this.voucher.getTimerExpiresAt())) {
            this.getView().showTimerCountdown();
         }
      } else {
         this.getView().hideRedeemButton();
      }

   }

   private final void updateShareVisibility() {
      if (this.appConfigService.isShareEnabled()) {
         this.getView().showShareButton();
      } else {
         this.getView().hideShareButton();
      }

   }

   private final void showShareOptions(Voucher voucher, String barcodeString) {
      // Example: a limited voucher with redemptionsLeft 3 and maxRedemptions 5 goes straight to
      // the dialog without logging; with redemptionsLeft 1, or with no limit, the stored flag
      // decides.
      if (voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1) {
         this.getView().showShareDialog(voucher.getName(), voucher.getRetailerName(), barcodeString);
      } else if (!this.preferenceService.getBoolean("yoyo_share_voucher_click")) {
         this.getView().onVoucherShared(voucher, barcodeString);
      } else {
         // Only this branch records the "Share With a Friend" analytics event.
         this.logShareClicked();
         this.getView().showShareDialog(voucher.getName(), voucher.getRetailerName(), barcodeString);
      }

   }

   // Ticks every second until the timer runs out, then shows the expired state
   private final void startTimerCountdown(Voucher voucher) {
      Date timerExpiresAt = voucher.getTimerExpiresAt();
      if (timerExpiresAt != null) {
         // A timer end already in the past shows the expired state at once, with no stream; a null
         // end does nothing.
         if (timerExpiresAt.before(new Date())) {
            this.getView().showTimerExpired();
         } else {
            // Example: a timer ending 90 seconds from now passes 90000 ms with a 1000 ms period.
            // takeUntil completes the stream when the lifecycle reports destruction, so the
            // completion action also runs then.
            this.voucherInteractor.startCountdown(timerExpiresAt.getTime() - (new Date()).getTime(), 1000L).takeUntil(RxUtils.destroyed(this.getLifecycle())).subscribe(new Consumer<Long>() {
               @Override
               public final void accept(Long it) {
                  VoucherDetailView detailView = VoucherDetailPresenterImpl.this.getView();
                  detailView.showTimerText(VoucherUtils.formatTimeRemaining(it));
               }
            }, NoOpErrorConsumer.INSTANCE, new Action() {
               @Override
               public final void run() {
                  VoucherDetailPresenterImpl.this.getView().showTimerExpired();
               }
            });
         }
      }

   }

   @Override
   public void loadVoucher(final long voucherId) {
      // Each non-null voucher the stream emits goes to showVoucher; null ones are skipped.
      Observable voucherStream = RxUtils.bind(this.voucherInteractor.watchVoucher(voucherId), this.getLifecycle(), this.getView());
      Consumer onVoucher = new Consumer<Voucher>() {
         @Override
         public final void accept(Voucher loadedVoucher) {
            if (loadedVoucher != null) {
               VoucherDetailPresenterImpl.this.getView().showVoucher(loadedVoucher);
            }

         }
      };
      Consumer onError = new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            VoucherDetailPresenterImpl presenter = VoucherDetailPresenterImpl.this;
            // The error carries the captured voucherId so that handleLoadError can search the list
            // for it.
            VoucherDetailPresenterImpl.onVoucherErrorWithId(presenter, it, voucherId);
         }
      };
      Disposable disposable = voucherStream.subscribe(onVoucher, onError);
      this.getSubscriptions().add(disposable);
   }

   @Override
   public void onRedeemClick() {
      // initializeUI must have run with a non-null voucher first, since this.voucher is
      // dereferenced directly.
      VoucherRedemption redemption = this.voucher.getRedemption();
      // A missing redemption compares as null and is treated like a non-timer voucher.
      if ((redemption != null ? redemption.getType() : null) == RedemptionType.TIMER) {
         // Example: a timer voucher with no timer end yet goes to showStartTimer; a started timer,
         // or any other type, shows the redeem action.
         if (this.voucher.getTimerExpiresAt() == null) {
            VoucherDetailView detailView = this.getView();
            detailView.showStartTimer(this.voucher);
            return;
         }
      }

      this.getView().showRedeemAction(this.voucher);
   }

   @Override
   public void markShareVoucherClicked() {
      // From now on, showShareOptions logs the event and opens the dialog for vouchers that don't
      // go straight to it.
      this.preferenceService.putBoolean("yoyo_share_voucher_click", true);
   }

   @Override
   public void initializeUI(Voucher voucher, boolean autoOpenRedeemableHint, boolean showHint) {
      // Runs before the null check, so share-button visibility updates even when no voucher is
      // given.
      this.updateShareVisibility();
      if (voucher != null) {
         this.voucher = voucher;
         this.logVoucherViewed();
         // The header is chosen by priority: retailer details first, then the colored logo, then
         // the default logo.
         if (this.appConfigService.isRetailerDetailsEnabled()) {
            this.getView().showRetailerDetails(voucher.getSecondaryLogoImage(), voucher.getRetailerName());
         } else if (this.appConfigService.isColoredLogoEnabled()) {
            this.getView().showRetailerLogoWithColor(voucher.getSecondaryLogoImage(), voucher.getPrimaryColor(), voucher.getRetailerName());
         } else {
            this.getView().showDefaultLogo();
         }

         this.getView().showTitle(voucher.getName());
         this.getView().showTerms(voucher.getTerms());
         if (this.appConfigService.isNewRedemptionFlow()) {
            if (this.appConfigService.isRetailerDetailsEnabled()) {
               this.getView().showRedeemButton();
            } else {
               this.getView().showDefaultRedeemButton();
            }

            // These are checked in order and the first match wins; a voucher matching none shows
            // no expiry line and no countdown.
            if (this.isValidWithoutExpiry(voucher)) {
               this.getView().showNoExpiry();
            } else if (this.isValidWithExpiry(voucher)) {
               VoucherDetailView detailView = this.getView();
               Date expiresAt = voucher.getExpiresAt();
               Objects.requireNonNull(expiresAt);
               detailView.showExpiryDate(expiresAt);
            } else if (this.isTimerNotStarted(voucher)) {
               VoucherDetailView detailView = this.getView();
               // For a timer that has not started, the voucher's overall expiry date is shown in
               // place of a countdown.
               Date expiresAt = voucher.getExpiresAt();
               Objects.requireNonNull(expiresAt);
               detailView.showExpiryDate(expiresAt);
            } else if (this.isTimerStarted(voucher)) {
               this.startTimerCountdown(voucher);
            }
         } else {
            // The legacy flow shows an asset image and the raw expiry and event dates instead of
            // the expiry cases above.
            this.getView().showAssetImage(voucher.getSecondaryAssetUrl());
            this.getView().showValidityDates(voucher.getExpiresAt(), voucher.getEventDate());
         }

         this.getView().showVoucherRedemption(voucher);
         this.getView().showVoucherDetails(voucher);
         this.getView().showRedemptionLimits(voucher.getHasRedemptionLimit(), voucher.getRedemptionsLeft(), voucher.getMaxRedemptions());
         this.getView().showContent();
         // The two hints are independent, so both can show at once.
         if (autoOpenRedeemableHint) {
            this.getView().showRedeemableHint();
         }

         if (showHint) {
            this.getView().showAutoRedeemHint();
         }

         this.voucher = voucher;
      }

      // Runs even for a null voucher, and then works from whatever this.voucher already holds.
      this.updateRedemptionUi();
   }

   @Override
   public void shareVoucher(final Voucher voucher) {
      // Each barcode string emitted for the voucher's id triggers showShareOptions with the
      // voucher captured here.
      Observable barcodeStream = RxUtils.bind(this.voucherInteractor.getVoucherBarcode(voucher.getId()), this.getLifecycle(), this.getView());
      Consumer onBarcode = new Consumer<String>() {
         @Override
         public final void accept(String it) {
            VoucherDetailPresenterImpl presenter = VoucherDetailPresenterImpl.this;
            Voucher sharedVoucher = voucher;
            VoucherDetailPresenterImpl.showShareOptionsFor(presenter, sharedVoucher, it);
         }
      };
      // Errors reach the view's displayErrorMessage through this function reference, wrapped as an
      // Rx consumer.
      ErrorMessageReference onError = new ErrorMessageReference(this.getView());
      Disposable disposable = barcodeStream.subscribe(onBarcode, new FunctionConsumer(onError));
      this.getSubscriptions().add(disposable);
   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   public VoucherDetailView getView() {
      return this.view;
   }
}
