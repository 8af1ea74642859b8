package com.norrarex.norrarex.di;

import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.points.PointsPresenter;
import com.norrarex.norrarex.points.DeeplinkHandler;
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeActivityPresenterModule {
    /**
     * The fragment is passed twice: its lifecycle events first, then the fragment itself as the
     * view. Keep that order if DeeplinkHandler's constructor changes.
     */
    @Provides
    public final PointsPresenter provideHomePresenter(DeeplinkRouterFragment fragment, NetworkGate connectivityService, HomeActivityInteractor homeActivityInteractor, ExperimentService experimentService) {
        return new DeeplinkHandler(fragment.getLifecycleEvents(), fragment, connectivityService, homeActivityInteractor, experimentService);
    }
}
