/*
 * Presents the rewards screen: it forwards the rewards list and points count to the view, logs
 * screen views through the analytics tracker, and checks marketing opt-in. Showing rewards also
 * starts the offers opt-in step, which fetches the terms list, passes the first retailer privacy
 * term, or null, to the view and then sets the "offers_opt_in_flag" preference. Each callback
 * subscription is bound to the lifecycle observable and added to getDisposables(). setPosition
 * should run before trackScreen, because the tracked value is the stored position.
 */
package com.norrarex.norrarex.rewards;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsPresenterImpl extends BasePresenter implements RewardsPresenter {
    private final RewardsView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final RegionAnalyticsTracker mixpanel;
    private final MarketingPreferences  userPreferenceInteractor;
    private final KeyValueStore preferenceService;
    private final NetworkGate connectivityService;
    private final TermsApi termsRequester;
    /**
     * Last value given to setPosition; zero until it is called.
     */
    private int position;

    @Inject
    public RewardsPresenterImpl(RewardsView view, Observable<LifecycleEvent> lifecycle, RegionAnalyticsTracker mixpanel, MarketingPreferences userPreferenceInteractor, KeyValueStore preferenceService, NetworkGate connectivityServiceInterface, TermsApi termsRequester) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(mixpanel, "mixpanel");
        Intrinsics.checkNotNullParameter(userPreferenceInteractor, "userPreferenceInteractor");
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        Intrinsics.checkNotNullParameter(connectivityServiceInterface, "connectivityServiceInterface");
        Intrinsics.checkNotNullParameter(termsRequester, "termsRequester");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mixpanel = mixpanel;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.preferenceService = preferenceService;
        this.connectivityService = connectivityServiceInterface;
        this.termsRequester = termsRequester;

    }



    @Override
    public void trackScreen() {
        // Sends the stored position with the screen name, so a call before setPosition logs zero.
        mixpanel.logScreenObject("Your Rewards", position);
    }

    @Override
    public void checkMarketingOptIn() {
        // With no network the opt-in request is never made and only the connection error is shown.
        if (!connectivityService.isNetworkAvailable()) {
            getView().showNoConnectionError();
        } else {
            // Binds the request to both the lifecycle and the view; success only logs a screen
            // name, and the opt-in data itself is not used.
            io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycleWithView(userPreferenceInteractor.getMarketingOptIn(), getLifecycle(), getView()).subscribe(new Consumer<DataMarketingOptIn>() {
                @Override
                public final void accept(DataMarketingOptIn it) {
                    mixpanel.logScreenNamed("Point Rewards");
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    getView().showError(it);
                }
            });
            // Kept with the presenter's other subscriptions so they can be disposed together.
            getDisposables().add(it);
        }
    }


    /**
     * Runs only when the preference check passes for "offers_opt_in_flag", the same key both
     * callbacks below set to true.
     */
    private final void subscribeOffersOptIn() {
        if (userPreferenceInteractor.shouldShowPreference("offers_opt_in_flag") && userPreferenceInteractor.shouldShowPreference("offers_opt_in_flag")) {
            io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycle(termsRequester.getTermsList(), getLifecycle()).subscribe(new Consumer<List<? extends Term>>() {
                public final void accept(List<? extends Term> it) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // first retailer privacy term, or null if there is none
                    Iterator<? extends Term> iterator = it.iterator();
                    // For terms [A, B, C] where only B and C are retailer privacy terms, the scan
                    // stops at B and match is B; an empty list leaves match null.
                    Object match = null;
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        candidate = iterator.next();
                        if (TermExtKt.isRetailerPrivacy((Term) candidate)) {
                            match = candidate;
                            break;
                        }
                    }
                    while (true);
                    Term term = (Term) match;
                    // The view gets null when no term matched, so showRetailerPrivacy must accept
                    // null.
                    getView().showRetailerPrivacy(term);
                    // Written only after the view has been updated, on success and failure alike.
                    preferenceService.putBoolean("offers_opt_in_flag", true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    // A failed terms request is handled like a list with no match: null is shown
                    // and the flag is still written.
                    getView().showRetailerPrivacy((Term) null);
                    preferenceService.putBoolean("offers_opt_in_flag", true);
                }
            });
            getDisposables().add(it);
        }
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    public RewardsView getView() {
        return view;
    }

    @Override
    public void showRewards(List<com.norrarex.norrarex.account.model.PointRewardItem> rewardList) {
        Intrinsics.checkNotNullParameter(rewardList, "rewardList");
        // Rewards are shown before the opt-in step starts, so the list appears even if the terms
        // request fails.
        getView().showRewards(rewardList);
        subscribeOffersOptIn();
    }

    @Override
    public void showPoints(int Points) {
        getView().showPointsCount(Points);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
