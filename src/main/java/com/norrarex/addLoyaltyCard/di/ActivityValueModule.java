/*
 * Supplies the LoyaltySummaryListener inside ListSubcomponent by returning the
 * LoyaltySummaryActivity bound in the parent graph.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityValueModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // No copy or adapter is made: the listener is the activity itself.
      return activity;
   }
}
