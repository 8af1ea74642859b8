/*
 * Fetches a single voucher by id from VoucherRepository. It shows the voucher on the bottom sheet
 * view, or passes any error to the view's error display. The repository observable is wrapped by
 * AsyncIoKt.safeAsyncIoLoading with the named lifecycle stream and the view, then subscribed with
 * two anonymous consumers. The Disposable is kept in the inherited disposables list.
 */
package com.norrarex.norrarex.redeemvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import com.norrarex.norrarex.mvp.AsyncIoKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Named;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter {

    private final VoucherView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final VoucherRepository voucherInteractor;

    @Inject
    public VoucherPresenterImpl(VoucherView view,
                                @Named("BottomSheetOffersLifecycle") Observable<LifecycleEvent> lifecycle,
            VoucherRepository voucherInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherInteractor;
    }


    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public VoucherView getView() {
        return view;
    }

    @Override
    public void loadVoucher(long voucherId) {
        io.reactivex.disposables.Disposable subscription = AsyncIoKt
                .safeAsyncIoLoading(voucherInteractor.getVoucherById(voucherId), getLifecycle(), getView())
                .subscribe(new io.reactivex.functions.Consumer<Voucher>() {
                    @Override
                    public final void accept(Voucher it) {
                        // Runs once per emitted Voucher, so if the source emits more than once,
                        // the view is updated each time.
                        getView().showVoucher(it);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getView().displayErrorMessage(it);
                    }
                });
        // Each call adds another Disposable, so loading several ids keeps one entry per
        // subscription.
        getDisposables().add(subscription);
    }
}
