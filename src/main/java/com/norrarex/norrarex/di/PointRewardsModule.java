/*
 * Builds the presenter for the detailed point-rewards activity from seven injected collaborators.
 * These are the activity, which also supplies the lifecycle stream, the points service and the
 * activity-feed service, the analytics tracker, the network gate, the app config service and the
 * home interactor.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenter;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenterImpl;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
final public class PointRewardsModule {

    @Provides
    public final DetailedPointRewardsPresenter providePointRewardsPresenter(DetailedPointRewardsAlligatorActivity activity, PointsService pointsRequester,
                                                               RegionAnalyticsTracker mixPanelServiceInterface, NetworkGate connectivityServiceInterface,
                                                               AppConfigService appConfigServiceInterface, HomeActivityInteractor interactor,
                                                               ActivityService activityFeedRequester) {
        // A new DetailedPointRewardsPresenterImpl is created on each call. The activity goes first
        // as itself, then through getLifecycleEvents(), and the services follow in the same order
        // as this method's parameters.
        return new DetailedPointRewardsPresenterImpl(activity, activity.getLifecycleEvents(), pointsRequester, mixPanelServiceInterface, connectivityServiceInterface, appConfigServiceInterface, interactor, activityFeedRequester);
    }
}
