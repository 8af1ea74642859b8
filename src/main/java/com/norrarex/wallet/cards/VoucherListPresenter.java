/*
 * Drives the wallet voucher list. loadVouchers subscribes to unused vouchers for as long as the
 * lifecycle allows, filters and sorts them, and then shows either the list or an empty state.
 * refreshTerms chooses that empty state: with an active session it fetches terms and shows the
 * opt-in empty state with the first retailer privacy term, and without one it shows the plain
 * no-vouchers state. optInMarketing requests the opt-in and then runs refreshTerms again. Every
 * subscription is added to getDisposables.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.wallet.WalletDataSource;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.VoucherUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class VoucherListPresenter extends BasePresenter implements VouchersPresenter {
    private final io.reactivex.Observable<LifecycleEvent> lifecycleEvents;
    private final VouchersView walletView;
    private final WalletDataSource walletInteractor;
    private final Navigator mainNavigator;
    private final MarketingPreferences userPreferenceInteractor;
    private final TermsApi termsRequester;

    @Inject
    public VoucherListPresenter(
            VouchersView view,
            io.reactivex.Observable<LifecycleEvent> lifecycle,
            WalletDataSource interactor,
            Navigator mainNavigator,
            MarketingPreferences userPreferenceInteractor,
            TermsApi termsRequester) {

        walletView = view;

        lifecycleEvents = lifecycle;
        walletInteractor = interactor;
        this.mainNavigator = mainNavigator;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.termsRequester = termsRequester;
    }

    public io.reactivex.Observable<LifecycleEvent> getLifecycleEvents() {
        return lifecycleEvents;
    }

    public VouchersView getWalletView() {
        return walletView;
    }

    @Override
    public void selectVoucher(Voucher voucher) {
        mainNavigator.openVoucher(voucher);
    }

    @Override
    public void loadVouchers() {
        // The stream is tied to the lifecycle events, and errors go to VoucherErrorIgnorer, so a
        // failed load changes nothing on screen.
        io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(walletInteractor.getUnusedVouchers(), getLifecycleEvents()).subscribe(new io.reactivex.functions.Consumer<List<Voucher>>() {
            @Override
            public final void accept(List<Voucher> list) {
                // This is checked after filtering. A list holding only season tickets or
                // multi-redemption vouchers goes to the empty state.
                List<Voucher> vouchers = VoucherListPresenter.this.filterAndSortVouchers(list);
                if (!vouchers.isEmpty()) {
                    VoucherListPresenter.this.getWalletView().showVouchers(vouchers);
                    VoucherListPresenter.this.getWalletView().hideEmptyState();
                } else {
                    VoucherListPresenter.this.getWalletView().hideVouchers();
                    // This does not show an empty state directly: refreshTerms picks the opt-in or
                    // no-vouchers state, possibly after a network round trip.
                    VoucherListPresenter.this.refreshTerms();
                }
            }
        }, VoucherErrorIgnorer.INSTANCE);
        List<io.reactivex.disposables.Disposable> disposables = getDisposables();
        // The subscription is kept with the presenter's other subscriptions, so it is tracked
        // together with them.
        disposables.add(disposable);
    }

    @Override
    public void refresh() {
        // The result of getExpiredVouchers is not used here; fireAndForget only triggers the
        // request.
        RxUtils.fireAndForget(walletInteractor.getExpiredVouchers());
    }

    @Override
    public void optInMarketing() {
        // Errors are dropped, so a failed opt-in leaves the empty state as it was and does not
        // refresh the terms.
        io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycleWithView(userPreferenceInteractor.getMarketingOptIn(), getLifecycleEvents(), getWalletView()).subscribe(new io.reactivex.functions.Consumer<DataMarketingOptIn>() {
            @Override
            public final void accept(DataMarketingOptIn dataMarketingOptIn) {
                // The opt-in value is ignored; success only re-runs refreshTerms so that the empty
                // state is rebuilt.
                VoucherListPresenter.this.refreshTerms();
            }
        }, MarketingOptInErrorIgnorer.INSTANCE);
        List<io.reactivex.disposables.Disposable> disposables = getDisposables();
        disposables.add(disposable);
    }

    private final void refreshTerms() {
        // Without an active session no terms request is made, and the plain no-vouchers state is
        // shown instead.
        if (userPreferenceInteractor.isSessionActive()) {
            io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(termsRequester.getTermsList(), getLifecycleEvents()).subscribe(new io.reactivex.functions.Consumer<List<? extends Term>>() {
                @Override
                public final void accept(List<? extends Term> list) {
                    // First retailer privacy term, or null when there is none
                    Iterator<? extends Term> iterator = list.iterator();
                    // The loop stops at the first match: for terms A, B and C, where only B and C
                    // are retailer privacy terms, it picks B, and an empty list gives null.
                    Term candidate;
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        if (TermExtKt.isRetailerPrivacy(candidate)) {
                            break;
                        }
                    }
                    Term term = candidate;
                    VoucherListPresenter.this.getWalletView().showOptInEmptyState(term);
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // A failed terms request still shows the opt-in empty state, with a null term.
                    VoucherListPresenter.this.getWalletView().showOptInEmptyState(null);
                }
            });
            List<io.reactivex.disposables.Disposable> disposables = getDisposables();
            disposables.add(disposable);
            // Returning here keeps the no-vouchers state off the session path.
            return;
        }
        getWalletView().showNoVouchersState();
    }

    // Drops season tickets and multi-redemption vouchers, then sorts by expiry and retailer name
    private final List<Voucher> filterAndSortVouchers(List<? extends Voucher> list) {
        Collection<Voucher> collection = new ArrayList<>();
        for (Voucher voucher : list) {
            // A voucher is kept only if it is not a season ticket and its maxRedemptions is 0 or
            // 1; 2 or more drops it.
            if (!VoucherUtilsKt.isSeasonTicket(voucher) && voucher.getMaxRedemptions() <= 1) {
                collection.add(voucher);
            }
        }
        // sortedWith returns a new list in which vouchers without an expiry come first, then
        // earlier dates, and equal expiries are ordered by retailer name, so 'Bakery' comes before
        // 'Cafe'.
        return CollectionsKt.sortedWith(collection, new RetailerNameComparator<Voucher>(new ExpiryComparator<Voucher>()));
    }
}
