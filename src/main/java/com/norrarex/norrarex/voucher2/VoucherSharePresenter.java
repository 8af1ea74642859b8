/*
 * Decides how a voucher is presented and shared. When the experiment service is enabled, the
 * voucher card is shown straight away. Otherwise the voucher's share code is fetched by id, and
 * the result is routed on the Android main thread through handleShare to shareVoucher.
 * shareVoucher picks one of three view calls from the voucher's redemption limits and a stored
 * preference. Fetch errors go through handleError to showError. The in-app purchase and dialog
 * methods forward their argument to the activity view unchanged.
 */
package com.norrarex.norrarex.voucher2;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.retailer.RetailerEvents;
import com.norrarex.norrarex.ui.activities.ModalActivityView;
import com.norrarex.norrarex.ui.activities.VoucherActivityView;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherSharePresenter extends BasePresenter implements  ModalActivityView {
    private final VoucherActivityView view;
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * Key-value store read for the "yoyo_share_voucher_click" flag in shareVoucher.
     */
    private final KeyValueStore preferenceService;
    /**
     * Source of the share code for a voucher id.
     */
    private final VoucherRepository shareVoucherInteractor;
    private final ExperimentService experimentService;

    @Inject
    public VoucherSharePresenter(VoucherActivityView view, Observable<LifecycleEvent> lifecycle, KeyValueStore preferenceService, VoucherRepository shareVoucherInteractor, ExperimentService experimentService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.preferenceService = preferenceService;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.experimentService = experimentService;
    }

    private final void shareVoucher(Voucher voucher, String shareUrl) {
        // The voucher is shared only when it has a limit, more than one redemption remains and the
        // maximum is above one. Example: 1 left of 5 fails this test and falls through to the
        // preference check.
        if (voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1) {
            this.getView().onVoucherShared(voucher, shareUrl);
        } else if (!this.preferenceService.getBoolean("yoyo_share_voucher_click")) {
            this.getView().onVoucherRedeemed(voucher, shareUrl);
        } else {
            this.getView().showVoucherCode(voucher, shareUrl);
        }
    }

    @Override
    public void showVoucher(final Voucher voucher) {
        if(experimentService.isEnabled()){
            getView().showVoucherCard(voucher);
        }else{
            // The fetch is bound to the lifecycle and observed on the main thread so the view
            // calls run there; the disposable joins the presenter's disposables.
            io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(this.shareVoucherInteractor.getVoucherCode(voucher.getId()), this.getLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        handleShare(this, voucher, it);
                    }, it -> {
                        handleError(this, it);
                    });

            this.getDisposables().add(disposable);
        }

    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public VoucherActivityView getView() {
        return this.view;
    }

    @Override
    public void showInAppPurchase(InAppPurchase inAppPurchase) {
        this.getView().showInAppPurchase(inAppPurchase);
    }

    @Override
    public void showVoucherDialog(Voucher voucher) {
        this.getView().showVoucherDialog(voucher);
    }

    @Override
    public void onCheckoutState( Function1<? super RetailerEvents, Unit> analyticsEvent) {
    }

    /**
     * Static bridges that take the presenter explicitly; the subscribe lambdas call them to reach
     * the private handlers.
     */
    public static final void handleError(VoucherSharePresenter $this, Throwable it) {
        $this.showError(it);
    }

    public static final void handleShare(VoucherSharePresenter $this, Voucher voucher, String it) {
        $this.shareVoucher(voucher, it);
    }

    // Errors while fetching the share code are ignored.
    private void showError( final Throwable throwable) {
    }
}
