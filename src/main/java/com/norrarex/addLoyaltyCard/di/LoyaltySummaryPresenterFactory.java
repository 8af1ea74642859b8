/*
 * Static helper that forwards all its arguments to LoyaltySummaryModule.providePresenter and
 * returns the presenter only if it is non-null.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.loyaltylookup.LoyaltyLookupPresenter;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment2;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and declares no get(), so it is used only through its static method.
 */
public abstract class LoyaltySummaryPresenterFactory implements Factory<LoyaltyLookupPresenter> {
   public static LoyaltyLookupPresenter proxyProvidePresenter(LoyaltySummaryModule instance, AddLoyaltyCardFragment2 fragment, LoyaltyService loyaltyRequester, SessionService sessionRequester, LocationDataSource regionManagerService, ExperimentService experimentService, AppConfigService appConfigService) {
      // The arguments are passed in the same order providePresenter declares them, so nothing is
      // reordered between the helper and the module.
      LoyaltyLookupPresenter presenter = instance.providePresenter(fragment, loyaltyRequester, sessionRequester, regionManagerService, experimentService, appConfigService);
      // A null presenter throws NullPointerException here.
      Preconditions.checkNotNull(presenter);
      return presenter;
   }
}
