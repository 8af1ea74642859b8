/*
 * Supplies the LoyaltySummaryListener inside DialogSubcomponent as the LoyaltySummaryActivity
 * bound by the parent graph.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityProviderModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The activity is returned as is, so the listener and the activity are the same object.
      return activity;
   }
}
