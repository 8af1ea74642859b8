package com.norrarex.norrarex.redeemvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import com.norrarex.norrarex.mvp.AsyncIoKt;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import h.b.l_2;

import javax.inject.Inject;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter {

    private final VoucherView view;
    private final l_2<LifecycleEvent> lifecycle;
    private final VoucherRepository voucherInteractor;

    @Inject
    public VoucherPresenterImpl(VoucherView view,
                                l_2<LifecycleEvent> lifecycle,
            VoucherRepository voucherInteractor) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherInteractor;
    }


    public l_2<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public VoucherView getView() {
        return view;
    }

    /**
     * Loads one voucher by id from the repository, passing the lifecycle stream and view to
     * safeAsyncIoLoading.
     */
    @Override
    public void loadVoucher(long voucherId) {
        h.b.a0.b subscription = AsyncIoKt
                .safeAsyncIoLoading(voucherInteractor.getVoucherById(voucherId), getLifecycle(), getView())
                .v(new h.b.b0.f_2<Voucher>() {
                    @Override
                    public final void accept(Voucher it) {
                        getView().showVoucher(it);
                    }
                }, new h.b.b0.f_2<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        getView().displayErrorMessage(it);
                    }
                });
        // Kept with the presenter's other disposables so the subscription is not lost once this
        // method returns.
        getDisposables().add(subscription);
    }
}
