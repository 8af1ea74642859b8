/*
 * Builds the dependencies of an AddLoyaltyCardFragment inside AddLoyaltyCardSubcomponent. It
 * creates a new AddCardPresenterImpl wired to the fragment and exposes the parent's
 * LoyaltySummaryActivity as the listener.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addcard.AddCardPresenter;
import com.norrarex.addcard.AddCardPresenterImpl;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.AndroidPermissionChecker;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class LoyaltyFragmentModule {
   /**
    * This method has no scope annotation, so Dagger calls it again on each request and each call
    * builds a new presenter.
    */
   @Provides
   public final AddCardPresenter providePresenter(AddLoyaltyCardFragment fragment, AppConfigService appConfigService, LoyaltyService loyaltyRequester) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
      // The fragment acts as the view and supplies the lifecycle event source, and
      // requireContextOrApp gives the context for a new AndroidPermissionChecker.
      return new AddCardPresenterImpl(fragment, fragment.getLifecycleEvents(), new AndroidPermissionChecker(fragment.requireContextOrApp()), appConfigService, loyaltyRequester);
   }

   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Returns the injected activity itself as the listener.
      return activity;
   }
}
