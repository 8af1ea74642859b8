/*
 * Supplies the LoyaltySummaryListener inside ActivitySubcomponent by returning the parent-bound
 * LoyaltySummaryActivity.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The listener and the activity are one and the same object.
      return activity;
   }
}
