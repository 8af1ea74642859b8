/*
 * Wraps PointRewardsModule.providePointRewardsPresenter in a static method that forwards the
 * activity and six services unchanged and refuses a null presenter.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PointRewardsPresenterFactory implements Factory<DetailedPointRewardsPresenter> {
  /**
   * Parameters mirror the module method one-for-one, and the caller supplies the module instance,
   * so that object decides how each presenter is built.
   */
  public static DetailedPointRewardsPresenter provide(PointRewardsModule instance, DetailedPointRewardsAlligatorActivity activity, PointsService pointsRequester, RegionAnalyticsTracker mixPanelServiceInterface, NetworkGate connectivityServiceInterface, AppConfigService appConfigServiceInterface, HomeActivityInteractor interactor, ActivityService activityFeedRequester) {
    DetailedPointRewardsPresenter detailedPointRewardsPresenter = instance.providePointRewardsPresenter(activity, pointsRequester, mixPanelServiceInterface, connectivityServiceInterface, appConfigServiceInterface, interactor, activityFeedRequester);
    // As in every factory here, the presenter goes through Preconditions.e before it is returned.
    Preconditions.checkNotNull(detailedPointRewardsPresenter);
    // Reached only after checkNotNull has passed, so the returned presenter is never null; a null
    // from the module surfaces as NullPointerException before this point.
    return detailedPointRewardsPresenter;
  }
}
