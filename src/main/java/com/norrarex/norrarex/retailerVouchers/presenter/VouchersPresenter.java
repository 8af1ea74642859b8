/*
 * Presents one retailer's voucher screen: it checks the network, loads the marketing opt-in and
 * logs screen analytics, fetches the retailer's vouchers together with the current user, and shows
 * the retailer privacy term from the terms list. Every stream is handed to RxUtils with the
 * injected lifecycle observable, and most subscriptions are added to the base presenter's
 * disposables. Results from showVoucherCount pass through VouchersUserCombiner into
 * VouchersUserConsumer, which calls back into checkOffersOptIn, loadRetailerPrivacyTerm and
 * updateLastVoucherCheck. updateLastVoucherCheck keeps a last-check timestamp in the session
 * repository, and that timestamp decides which vouchers count as new.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements RetailerVouchersView itself, yet sends every result to a separate
 * RetailerVouchersFragmentView returned by getView().
 */
public final class VouchersPresenter extends BasePresenter implements RetailerVouchersView {

    private final AppConfigService appConfigService;
    private final NetworkGate connectivityService;
    private final RetailerVouchersFragmentView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final VoucherRepository shareVoucherInteractor;
    private final KeyValueStore preferenceService;
    private final AnalyticsStrings analyticsString;
    private final SessionRepository securedPreferenceService;
    private final AnalyticsTracker analyticsService;
    private final TermsApi termsRequester;
    private final MarketingPreferences userPreferenceInteractor;

    /**
     * All collaborators arrive by injection; the lifecycle observable is passed to RxUtils
     * alongside each stream this presenter subscribes to.
     */
    @Inject
    public VouchersPresenter(final RetailerVouchersFragmentView view,
                             final Observable<LifecycleEvent> lifecycle,
                             final NetworkGate connectivityServiceInterface,
                             final VoucherRepository shareVoucherInteractor,
                             final KeyValueStore preferenceService,
                             final AnalyticsTracker analyticsServiceInterface,
                             final MarketingPreferences userPreferenceInteractor,
                             final AppConfigService appConfigServiceInterface,
                             final AnalyticsStrings analyticsString,
                             final SessionRepository securedPreferenceServiceInterface,
                             final TermsApi termsRequester) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivityService = connectivityServiceInterface;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.preferenceService = preferenceService;
        this.analyticsService = analyticsServiceInterface;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.appConfigService = appConfigServiceInterface;
        this.analyticsString = analyticsString;
        this.securedPreferenceService = securedPreferenceServiceInterface;
        this.termsRequester = termsRequester;
    }

    /**
     * Static bridge that lets VouchersUserConsumer, a separate class in this package, run the
     * private checkOffersOptIn.
     */
    public static final void runCheckOffersOptIn(VouchersPresenter presenter) {
        presenter.checkOffersOptIn();
    }

    @Override
    public void showEmptyState() {
        // Without a network only the no-network error is shown and nothing is requested.
        if (!connectivityService.isNetworkAvailable()) {
            getView().showNoNetworkError();
        } else {
            // RxUtils receives the opt-in stream, the lifecycle and the view, and the resulting
            // subscription is kept in the base presenter's disposables.
            getDisposables().add(RxUtils.bindLifecycleAndLoading(userPreferenceInteractor.getMarketingOptIn(), getLifecycle(), getView())
                    .subscribe(new Consumer<DataMarketingOptIn>() {
                        @Override
                        public final void accept(DataMarketingOptIn it) {
                            // The emitted opt-in value is not read; only a successful emission
                            // triggers the vouchers screen log.
                            analyticsService.logScreenNamed(analyticsString.getAnalyticsVouchers());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            getView().showError(it);
                        }
                    }));
        }
    }

    @Override
    public void hideContent() {
        // Mirrors showEmptyState with the branches swapped, but logs the empty-state screen name
        // instead.
        if (connectivityService.isNetworkAvailable()) {
            getDisposables().add(RxUtils.bindLifecycleAndLoading(userPreferenceInteractor.getMarketingOptIn(), getLifecycle(), getView())
                    .subscribe(new Consumer<DataMarketingOptIn>() {
                        @Override
                        public final void accept(DataMarketingOptIn it) {
                            analyticsService.logScreenNamed(analyticsString.getAnalyticsVoucherListEmptyState());
                            // The privacy term is requested only after the opt-in request
                            // succeeds; a failure goes to the view's error display instead.
                            loadRetailerPrivacyTerm();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            getView().showError(it);
                        }
                    }));
        } else {
            getView().showNoNetworkError();

        }
    }

    @Override
    public void showVoucherCount(Integer retailerID) {
        // A null retailer id does nothing at all.
        if (retailerID != null) {
            final int retailerId = retailerID.intValue();
            // Zip emits a pair only once both the voucher list and the current user have emitted,
            // and each pair is wrapped by VouchersUserCombiner.
            final Observable<VouchersUserDetails> zip = Observable.zip(shareVoucherInteractor.getVouchersByRetailer(retailerId),
                    shareVoucherInteractor.getCurrentUser(), VouchersUserCombiner.INSTANCE);
            // Errors from either source are swallowed by ErrorIgnorer, so a failed load shows no
            // error on screen.
            RxUtils.bindLifecycle(zip, getLifecycle())
                    .subscribe(new VouchersUserConsumer(retailerId, this), ErrorIgnorer.INSTANCE);
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public RetailerVouchersFragmentView getView() {
        return this.view;
    }

    /**
     * Shows the offers opt-in term only while shouldShowPreference reports the offers opt-in flag
     * as due.
     */
    private void checkOffersOptIn() {
        if (userPreferenceInteractor.shouldShowPreference("offers_opt_in_flag")) {
            getDisposables().add(RxUtils.bindLifecycle(termsRequester.getTermsList(), getLifecycle())
                    .subscribe(new Consumer<List<Term>>() {
                        @Override
                        public final void accept(List<Term> terms) {
                            // Linear scan that keeps the first retailer privacy term; the result
                            // stays null when the list has no such term, and later matches are
                            // ignored.
                            Term retailerPrivacyTerm = null;
                            Iterator<Term> iterator = terms.iterator();

                            while (iterator.hasNext()) {
                                Term term = iterator.next();
                                if (TermExtKt.isRetailerPrivacy(term)) {
                                    retailerPrivacyTerm = term;
                                    break;
                                }
                            }

                            getView().showTerm(retailerPrivacyTerm);
                            // Both the success and the failure path store the flag as true, so one
                            // attempt is recorded whatever its outcome.
                            preferenceService.putBoolean("offers_opt_in_flag", true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            getView().showTerm(null);
                            preferenceService.putBoolean("offers_opt_in_flag", true);
                        }
                    }));
        }
    }

    /**
     * With an active session, passes the first retailer privacy term, or null when none matches or
     * the request fails, to showTermsDetails; without a session the details are hidden.
     */
    public void loadRetailerPrivacyTerm() {
        if (userPreferenceInteractor.isSessionActive()) {
            getDisposables().add(RxUtils.bindLifecycle(this.termsRequester.getTermsList(), this.getLifecycle())
                    .subscribe(
                            new Consumer<List<Term>>() {
                                @Override
                                public final void accept(List<Term> terms) {
                                    Term retailerPrivacyTerm = null;
                                    Iterator<Term> iterator = terms.iterator();

                                    while (iterator.hasNext()) {
                                        Term term = iterator.next();
                                        if (TermExtKt.isRetailerPrivacy(term)) {
                                            retailerPrivacyTerm = term;
                                            break;
                                        }
                                    }

                                    getView().showTermsDetails(retailerPrivacyTerm);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public final void accept(Throwable throwable) {
                                    getView().showTermsDetails(null);
                                }
                            }
                    )
            );
        } else {
            getView().hideTermsDetails();
        }
    }

    /**
     * Decides whether the stored last-check time moves to now after vouchers for retailerId were
     * shown, based on which vouchers are newer than that time.
     */
    public void updateLastVoucherCheck(int retailerId, List<Voucher> voucherList) {
        if (appConfigService.isVoucherCheckEnabled()) {
            // Vouchers created strictly after this stored time count as new; a missing creation
            // date counts as 0, so such a voucher is new only if the stored time is negative.
            final long lastCheckedTimeInMillis = securedPreferenceService.getStoredTimestamp();
            List<Voucher> newVouchers = new ArrayList<>();
            for (Voucher voucher : voucherList) {
                Date createdAt = voucher.getCreatedAt();
                long createdDate = createdAt != null ? createdAt.getTime() : 0L;
                if (createdDate > lastCheckedTimeInMillis) {
                    newVouchers.add(voucher);
                }
            }

            // Example: stored time 1000, retailerId 7, vouchers created at 500 and 1500 for
            // retailer 7 and at 2000 for retailer 9 give two new vouchers but only one for
            // retailer 7, so 2 differs from 1 and the time stays; with no new vouchers both sizes
            // are 0 and it moves to now.
            List<Voucher> voucherListByRetailer = new ArrayList<>();
            for (Voucher voucher : newVouchers) {
                if (voucher.getRetailerId() == retailerId) {
                    voucherListByRetailer.add(voucher);
                }
            }

            // the check time only moves on when every new voucher belongs to this retailer
            if (newVouchers.size() == voucherListByRetailer.size()) {
                securedPreferenceService.setStoredTimestamp((new Date()).getTime());
            }
        } else {
            // With the check disabled the time always moves to the current time.
            securedPreferenceService.setStoredTimestamp((new Date()).getTime());
        }

    }

    /**
     * Accessors that expose injected services outside the presenter.
     */
    public final KeyValueStore getPreferenceService() {
        return this.preferenceService;
    }

    public final AnalyticsStrings getAnalyticsString() {
        return this.analyticsString;
    }

    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    /**
     * Value pair of a voucher list and a user built for the zipped stream; equality and hashing
     * tolerate null fields.
     */
    public static final class VouchersUserDetails {
        private final List<Voucher> vouchers;
        private final User user;

        public final List<Voucher> getVouchers() {
            return this.vouchers;
        }

        public final User getUser() {
            return this.user;
        }

        public VouchersUserDetails(List<Voucher> vouchers, User user) {
            this.vouchers = vouchers;
            this.user = user;
        }

        @Override
        public String toString() {
            return "VouchersUserDetails(voucher=" + this.vouchers + ", user=" + this.user + ")";
        }

        @Override
        public int hashCode() {
            // Hash is 31 times the list hash plus the user hash, with null counting as 0; for
            // example, a list hash of 2 and a null user give 62.
            List<Voucher> vouchers = this.vouchers;
            int result = (vouchers != null ? vouchers.hashCode() : 0) * 31;
            User user = this.user;
            return result + (user != null ? user.hashCode() : 0);
        }

        @Override
        public boolean equals(Object o) {
            // Equal when it is the same object, or another VouchersUserDetails whose list and user
            // both match under Objects.equals.
            if (this != o) {
                if (o instanceof VouchersUserDetails) {
                    VouchersUserDetails other = (VouchersUserDetails) o;
                    if (Objects.equals(this.vouchers, other.vouchers) && Objects.equals(this.user, other.user)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
