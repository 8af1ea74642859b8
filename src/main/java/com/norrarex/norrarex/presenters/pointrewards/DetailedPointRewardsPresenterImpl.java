package com.norrarex.norrarex.presenters.pointrewards;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Fills the reward screen from the PointReward it was opened with, and buys the reward: the points
 * voucher request returns the voucher the points paid for, then the retailer's points and the
 * activity feed are fetched again so both show the new balance.
 */
public final class DetailedPointRewardsPresenterImpl extends BasePresenter implements DetailedPointRewardsPresenter {

    private static final String PURCHASE_TRIGGER = "Point Reward Purchased";

    private final DetailedPointRewardsView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final PointsService pointsService;
    private final RegionAnalyticsTracker analytics;
    private final NetworkGate connectivity;
    private final AppConfigService appConfig;
    private final HomeActivityInteractor interactor;
    private final ActivityService activityService;

    private String retailerId = "";

    public DetailedPointRewardsPresenterImpl(DetailedPointRewardsView view, Observable<LifecycleEvent> lifecycle,
                                             PointsService pointsService, RegionAnalyticsTracker analytics,
                                             NetworkGate connectivity, AppConfigService appConfig,
                                             HomeActivityInteractor interactor, ActivityService activityService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.pointsService = pointsService;
        this.analytics = analytics;
        this.connectivity = connectivity;
        this.appConfig = appConfig;
        this.interactor = interactor;
        this.activityService = activityService;
    }

    @Override
    public void start(PointReward reward, String retailerId) {
        this.retailerId = retailerId;
        analytics.logScreenViewed(reward.getName() != null ? reward.getName() : PURCHASE_TRIGGER);
        view.showTitle(reward.getName());
        view.hideSubtitle(reward.getSubtitle());
        view.showDescription(reward.getDescription());
        if (reward.getSecondaryAssetUrl() == null || reward.getSecondaryAssetUrl().isEmpty()) {
            view.showPlaceholderImage();
        } else {
            view.loadHeaderImage(reward.getSecondaryAssetUrl());
        }
        // A brand message shows under the logo on the new card design only.
        if (reward.getBrandLogo() == null) {
            view.hideLogo();
        } else if (appConfig.isNcaEnabled() && reward.getBrandMessage() != null) {
            view.showRetailerLogoWithTitle(reward.getBrandLogo(), reward.getBrandName(), reward.getBrandMessage());
        } else {
            view.showRetailerLogo(reward.getBrandLogo(), reward.getBrandName());
        }
        view.showOutletsButton(reward);
        view.showPurchaseButton(reward);
        view.adjustHeaderPadding();
    }

    @Override
    public void purchaseReward(long rewardId) {
        // A guest has no points to spend: they are sent to sign in first.
        if (AppDataCache.INSTANCE.getUserSubject().getValue() == null) {
            view.dismissBottomSheet();
            view.showSignInPrompt();
            return;
        }
        if (!connectivity.isNetworkAvailable()) {
            view.showNoConnectionError();
            return;
        }
        view.showLoading();
        Disposable purchase = RxUtils.bindToLifecycle(pointsService.getPointsVouchers(rewardId), lifecycle)
                .subscribe(this::onPurchased, error -> {
                    view.hideLoading();
                    view.showError(error);
                });
        getDisposables().add(purchase);
    }

    private void onPurchased(List<Voucher> vouchers) {
        view.hideLoading();
        if (vouchers.isEmpty()) {
            view.dismissBottomSheet();
            return;
        }
        view.showPurchasedState(vouchers.get(0));
        getDisposables().add(RxUtils.bindToLifecycle(
                interactor.getPoints(PURCHASE_TRIGGER, retailerId.isEmpty() ? null : retailerId, false), lifecycle)
                .subscribe(points -> { }, error -> { }));
        getDisposables().add(RxUtils.bindToLifecycle(activityService.getActivities(false), lifecycle)
                .subscribe(activities -> { }, error -> { }));
    }

    @Override
    public void onStop() {
        clearDisposables();
    }
}
