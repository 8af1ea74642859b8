package com.norrarex.norrarex.di;

import com.norrarex.norrarex.interactors.feed.HomeActivityInteractor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.points.PointsPresenter;
import com.norrarex.norrarex.ui.activities.DeeplinkRouterFragment;

import dagger.a.c;
import dagger.a.g_2;

public final class HomeActivityPresenterFactory implements c<PointsPresenter> {
   /**
    * Mirrors HomeActivityPresenterModule.provideHomePresenter. Arguments are forwarded in the same
    * order, and the result goes through g_2.e before the cast to PointsPresenter.
    */
   public static PointsPresenter proxyProvideHomePresenter(HomeActivityPresenterModule instance, DeeplinkRouterFragment fragment, NetworkGate connectivityService, HomeActivityInteractor homeActivityInteractor, ExperimentService experimentService) {
      return (PointsPresenter)g_2.e(instance.provideHomePresenter(fragment, connectivityService, homeActivityInteractor, experimentService));
   }
}
