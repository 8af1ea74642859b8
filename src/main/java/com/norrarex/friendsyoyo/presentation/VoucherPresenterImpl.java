/*
 * Drives the voucher fragment with two independent requests through VoucherRepository, each tied
 * to the injected lifecycle stream and the view by a loading-aware helper. shareVoucher fetches
 * the barcode for the voucher's id and shows it as a code; sendVoucherToPhone updates the phone
 * number for a voucher id and reports completion. A failure in either request goes to the view's
 * showError, and every subscription is appended to the base presenter's disposable list.
 */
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

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherPresenter {

    private final VoucherRepository voucherInteractor;
    private final VoucherView view;
    private final Observable<LifecycleEvent> lifecycle;

    @Inject
    public VoucherPresenterImpl(VoucherView view, Observable<LifecycleEvent> lifecycle, VoucherRepository voucherInteractor) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(voucherInteractor, "voucherInteractor");

        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherInteractor;
    }

    @Override
    public void shareVoucher(Voucher voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");

        // Unlike ShareVoucherPresenterImpl, no connectivity check runs before the barcode request.
        io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycleWithLoading(this.voucherInteractor.getVoucherBarcode(voucher.getId()), getLifecycle(), getView()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        VoucherView voucherView = getView();
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        voucherView.showCode(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        ErrorView errorView = getView();
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        errorView.showError(it);
                    }
                }
        );

        List<io.reactivex.disposables.Disposable> list = getDisposables();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        list.add(it);
    }

    @Override
    public void sendVoucherToPhone(long voucherId, String phoneNumber) {
        // Only phoneNumber is null-checked; the primitive voucherId cannot be null and reaches
        // updatePhoneNumber unchanged.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

        // The update is a Completable, so success carries no value: the Action runs once on
        // completion and only then shows the sent confirmation.
        io.reactivex.disposables.Disposable it = CompletableUtil.bindToLifecycleWithLoading(voucherInteractor.updatePhoneNumber(voucherId, phoneNumber), getLifecycle(), getView())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        (getView()).showVoucherSent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        ErrorView errorView = getView();
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        errorView.showError(it);
                    }
                }
        );

        // Both methods add a new Disposable on every call, so repeated calls start parallel
        // requests that are held in the same list.
        List<io.reactivex.disposables.Disposable> list = getDisposables();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        list.add(it);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public VoucherView getView() {
        return view;
    }
}
