/*
 * Fetches the vouchers for a list of voucher orderings from VoucherRepository and shows them. When
 * the count returned differs from the count requested, it logs through CrashLogger. The fetch is
 * bound to the lifecycle observable via RxUtils, and its Disposable joins getDisposables(). A
 * separate method filters orderings against a voucher list by id and shows the result.
 */
package com.norrarex.ordering.voucherapply;

import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class VoucherApplyPresenterImpl extends BasePresenter implements VoucherApplyPresenter {

  private final VoucherApplyView view;
  private final Observable<LifecycleEvent> lifecycle;
  private final VoucherRepository voucherCodeInteractor;
  private final CrashLogger crashlyticsService;

  public VoucherApplyPresenterImpl(VoucherApplyView view,
    Observable<LifecycleEvent> lifecycle,
    VoucherRepository voucherCodeInteractor,
    CrashLogger crashlyticsService) {
    super();

    this.view = view;
    this.lifecycle = lifecycle;
    this.voucherCodeInteractor = voucherCodeInteractor;
    this.crashlyticsService = crashlyticsService;
  }

  private final void logMissingVouchers(List<Voucher> orderingVouchers, ArrayList<VoucherOrdering> eligibleVouchers) {
    // Only counts are compared. For example, 3 orderings with 2 vouchers returned is logged, but
    // equal sizes with different ids go unnoticed.
    if (orderingVouchers.size() != eligibleVouchers.size()) {
      String message = "Apply Vouchers. Eligible Vouchers Not Found In Cache";
      this.crashlyticsService.log(message);
      this.crashlyticsService.recordMessage(message);
      Log.d("Apply Vouchers", "Eligible Vouchers Not Found In Cache");
    }
  }

  private final void applyCachedVouchers(List<Voucher> orderingVouchers, ArrayList<VoucherOrdering> eligibleVouchers) {
    // The vouchers are shown before the check, so the view gets the list even when some are
    // missing.
    getView().showEligibleVouchers(orderingVouchers);
    logMissingVouchers(orderingVouchers, eligibleVouchers);
  }

  public Observable<LifecycleEvent> getLifecycle() { return this.lifecycle; }

  public VoucherApplyView getView() { return this.view; }

  @Override
  public void loadEligibleVouchers(ArrayList<VoucherOrdering> orderingVoucherListToApply) {
    // Lookup errors go to SilentErrorConsumer, whose accept does nothing, so a failed fetch
    // neither updates the view nor logs.
    io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(this.voucherCodeInteractor.getVouchersForOrdering(orderingVoucherListToApply),
      getLifecycle())
      .subscribe(new Consumer<List<Voucher>>() {
        @Override
        public final void accept(List<Voucher> list) {
          applyCachedVouchers(list, orderingVoucherListToApply);
        }
      }, (Consumer<Throwable>) SilentErrorConsumer.INSTANCE);
    List<io.reactivex.disposables.Disposable> disposables = getDisposables();
    // The subscription is kept in the presenter's shared disposables list rather than in a field.
    disposables.add(disposable);
  }

  @Override
  public void filterOrderingVouchers(ArrayList<Voucher> limitedSelectionVouchers,
    ArrayList<VoucherOrdering> orderingVoucherListToApply) {
    // Results go into a new list and neither input list is changed; kept orderings stay in their
    // input order.
    ArrayList<VoucherOrdering> eligibleOrderingVouchers = new ArrayList<>();
    for (VoucherOrdering orderingVoucher : orderingVoucherListToApply) {
      // Keep only orderings whose id matches one of the selectable vouchers
      Voucher matchingVoucher = null;

      for (Voucher voucher : limitedSelectionVouchers) {
        long id = voucher.getId();

        Integer orderingId = orderingVoucher.getId();
        // Orderings with a null id never match. Otherwise the int id is widened to long for the
        // comparison, so voucher id 42L matches ordering id 42.
        if (orderingId != null && id == orderingId.intValue()) {
          matchingVoucher = voucher;
          break;
        }
      }

      // An ordering is added at most once even if several vouchers share its id, because the inner
      // loop breaks on the first match.
      if (matchingVoucher != null) eligibleOrderingVouchers.add(orderingVoucher);
    }

    getView().showEligibleOrderings(eligibleOrderingVouchers);
  }
}
