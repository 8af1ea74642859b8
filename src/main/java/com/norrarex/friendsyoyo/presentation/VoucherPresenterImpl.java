package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.List;

import javax.inject.Inject;

import h.b.b0.f_2;
import h.b.l_2;
import kotlin.a0.d.k_2;

/**
 * Presenter for the voucher fragment. It fetches a barcode to display and updates the phone number
 * for a voucher.
 */
public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter {

    private final VoucherRepository voucherInteractor;
    private final VoucherView view;
    private final l_2<LifecycleEvent> lifecycle;

    @Inject
    public VoucherPresenterImpl(VoucherView view, l_2<LifecycleEvent> lifecycle, VoucherRepository voucherInteractor) {
        k_2.f(view, "view");
        k_2.f(lifecycle, "lifecycle");
        k_2.f(voucherInteractor, "voucherInteractor");

        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherInteractor;
    }

    @Override
    public void shareVoucher(Voucher voucher) {
        k_2.f(voucher, "voucher");

        // Bound to the lifecycle and to the view's loading state. On success, only the code string
        // reaches the view.
        h.b.a0.b it = RxUtils.bindToLifecycleWithLoading(this.voucherInteractor.getVoucherBarcode(voucher.getId()), getLifecycle(), getView()).subscribe(
                new f_2<String>() {
                    @Override
                    public void accept(String it) {
                        VoucherView voucherView = getView();
                        k_2.e(it, "it");
                        voucherView.showCode(it);
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        ErrorView errorView = getView();
                        k_2.e(it, "it");
                        errorView.showError(it);
                    }
                }
        );

        // Tracked with the presenter's other subscriptions. Each call adds one entry.
        List<h.b.a0.b> list = getDisposables();
        k_2.e(it, "it");
        list.add(it);
    }

    @Override
    public void sendVoucherToPhone(long voucherId, String phoneNumber) {
        k_2.f(phoneNumber, "phoneNumber");

        // The run callback shows the sent confirmation. The Throwable callback passes the error to
        // showError.
        h.b.a0.b it = CompletableUtil.bindToLifecycleWithLoading(voucherInteractor.updatePhoneNumber(voucherId, phoneNumber), getLifecycle(), getView())
                .p(new h.b.b0.a() {
                    @Override
                    public final void run() {
                        (getView()).showVoucherSent();
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        ErrorView errorView = getView();
                        k_2.e(it, "it");
                        errorView.showError(it);
                    }
                }
        );

        // Tracked with the presenter's other subscriptions. Each call adds one entry.
        List<h.b.a0.b> list = getDisposables();
        k_2.e(it, "it");
        list.add(it);
    }

    /**
     * The injected lifecycle that requests are bound to.
     */
    public l_2<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public VoucherView getView() {
        return view;
    }
}
