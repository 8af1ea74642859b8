/*
 * Loads the user's points, stamp cards and vouchers from WalletSource and tells the view which
 * description to show. loadLoyaltyData zips one emission from each source into a Triple via
 * DataZipper, binds the stream to the injected lifecycle and keeps the Disposable in the base
 * presenter's list. LoyaltyDataConsumer hands each Triple to renderSummary, which totals the
 * counts. If any source fails, LoyaltyErrorConsumer falls back to showNoLoyaltyDetails.
 */
package com.norrarex.norrarex.withdrawconsent;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.wallet2.WalletSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawConsentPresenterImpl extends BasePresenter implements WithdrawConsentPresenter {
    private final Observable<LifecycleEvent> lifecycle;
    private final WalletSource retailerDataInteractor;
    private final WithdrawConsentView view;

    /**
     * Unpacks a loaded Triple in the order points, stamp cards, vouchers and passes the three
     * lists to renderSummary.
     */
    public static final class LoyaltyDataConsumer<T> implements Consumer<Triple<? extends List<Points>, ? extends List<StampCard>, ? extends List<Voucher>>> {

        final WithdrawConsentPresenterImpl presenter;

        LoyaltyDataConsumer(WithdrawConsentPresenterImpl withdrawConsentPresenterImpl) {
            this.presenter = withdrawConsentPresenterImpl;
        }

        @Override
        public final void accept(Triple<? extends List<Points>, ? extends List<StampCard>, ? extends List<Voucher>> loyaltyData) {
            List points = (List) loyaltyData.component1();
            WithdrawConsentPresenterImpl withdrawConsentPresenterImpl = this.presenter;
            withdrawConsentPresenterImpl.renderSummary(points, (List) loyaltyData.component2(), (List) loyaltyData.component3());
        }
    }

    /**
     * An error from any of the zipped sources shows the no-loyalty text instead of leaving the
     * description as inflated.
     */
    public static final class LoyaltyErrorConsumer<T> implements Consumer<Throwable> {

        final WithdrawConsentPresenterImpl presenter;

        LoyaltyErrorConsumer(WithdrawConsentPresenterImpl withdrawConsentPresenterImpl) {
            this.presenter = withdrawConsentPresenterImpl;
        }

        @Override
        public final void accept(Throwable throwable) {
            this.presenter.getView().showNoLoyaltyDetails();
        }
    }

    /**
     * The view and lifecycle come from WithdrawConsentModule; each argument must be non-null or
     * the constructor throws.
     */
    @Inject
    public WithdrawConsentPresenterImpl(@Named("WithdrawConsentLifecycle") Observable<LifecycleEvent> lifecycle, WithdrawConsentView withdrawConsentView, WalletSource walletSource) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(withdrawConsentView, "view");
        Intrinsics.checkNotNullParameter(walletSource, "retailerDataInteractor");
        this.lifecycle = lifecycle;
        this.view = withdrawConsentView;
        this.retailerDataInteractor = walletSource;
    }

    /**
     * Sums current points over all points entries and counts over all stamp cards; vouchers are
     * only counted. For points entries of 50 and 70, stamp cards of 3 and 0, and one voucher, this
     * calls showLoyaltyDetails(120, 3, 1). Only zero points, zero stamps and no vouchers together
     * show the no-loyalty text.
     */
    private final void renderSummary(List<Points> points, List<StampCard> stampCards, List<Voucher> vouchers) {
        Iterator<Points> pointsIterator = points.iterator();
        int totalStamps = 0;
        int totalPoints = 0;
        while (pointsIterator.hasNext()) {
            totalPoints += pointsIterator.next().getCurrentPoints();
        }
        Iterator<StampCard> stampIterator = stampCards.iterator();
        while (stampIterator.hasNext()) {
            totalStamps += stampIterator.next().getCount();
        }
        if (totalPoints == 0 && totalStamps == 0 && vouchers.isEmpty()) {
            getView().showNoLoyaltyDetails();
        } else {
            getView().showLoyaltyDetails(totalPoints, totalStamps, vouchers.size());
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public WithdrawConsentView getView() {
        return this.view;
    }

    @Override
    public void loadLoyaltyData() {
        // zip emits once for each set of one item from every source, so the view updates only
        // after all three have emitted. An error from any source ends the stream through
        // LoyaltyErrorConsumer.
        Observable zipped = Observable.zip(this.retailerDataInteractor.getPoints(), this.retailerDataInteractor.getStampCards(), this.retailerDataInteractor.getVouchers(), DataZipper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(zipped, "Observable.zip(\n        \u2026)\n            }\n        )");
        Disposable disposable = RxUtils.bindToLifecycle(zipped, getLifecycle()).subscribe(new LoyaltyDataConsumer(this), new LoyaltyErrorConsumer<>(this));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }
}
