/*
 * Builds the dependencies of an AddLoyaltyCardFragment2 inside LoyaltySummaryFragmentSubcomponent.
 * It creates a new LoyaltyLookupPresenterImpl from the fragment, helper objects tied to the
 * fragment's context, and services taken from the graph, and it returns the parent's
 * LoyaltySummaryActivity as the listener.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.loyaltylookup.LoyaltyLookupPresenter;
import com.norrarex.loyaltylookup.LoyaltyLookupPresenterImpl;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment2;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.location.AndroidPermissionChecker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class LoyaltySummaryModule {
   @Provides
   public final LoyaltyLookupPresenter providePresenter(AddLoyaltyCardFragment2 fragment, LoyaltyService loyaltyRequester, SessionService sessionRequester, LocationDataSource regionManagerService, ExperimentService experimentService, AppConfigService appConfigService) {
      // All six arguments are checked before anything is built, so a null fails here, before
      // requireContextOrApp runs or any helper object is created.
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(loyaltyRequester, "loyaltyRequester");
      Intrinsics.checkNotNullParameter(sessionRequester, "sessionRequester");
      Intrinsics.checkNotNullParameter(regionManagerService, "regionManagerService");
      Intrinsics.checkNotNullParameter(experimentService, "experimentService");
      Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
      // requireContextOrApp is called twice, once for the new AndroidPermissionChecker and once
      // for the new ConnectivityMonitor. The fragment is both the view and the lifecycle source,
      // and the five services pass through unchanged.
      return new LoyaltyLookupPresenterImpl(fragment, fragment.getLifecycleEvents(), new AndroidPermissionChecker(fragment.requireContextOrApp()), new ConnectivityMonitor(fragment.requireContextOrApp()), sessionRequester, loyaltyRequester, regionManagerService, experimentService, appConfigService);
   }

   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The listener handed out is the activity object itself.
      return activity;
   }
}
