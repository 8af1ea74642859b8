/*
 * Builds the PointsPresenter through HomeActivityPresenterModule from the deeplink router
 * fragment, the network gate, the home interactor and the experiment service.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.points.PointsPresenter;
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HomeActivityPresenterFactory implements Factory<PointsPresenter> {
   /**
    * Mirrors HomeActivityPresenterModule.provideHomePresenter. Arguments are forwarded in the same
    * order, and the result goes through Preconditions.e before the cast to PointsPresenter.
    */
   public static PointsPresenter proxyProvideHomePresenter(HomeActivityPresenterModule instance, DeeplinkRouterFragment fragment, NetworkGate connectivityService, HomeActivityInteractor homeActivityInteractor, ExperimentService experimentService) {
      // The module constructs a new DeeplinkHandler on each call, so every call here returns a
      // distinct presenter; a null from the module would raise a NullPointerException instead.
      return (PointsPresenter)Preconditions.checkNotNull(instance.provideHomePresenter(fragment, connectivityService, homeActivityInteractor, experimentService));
   }
}
