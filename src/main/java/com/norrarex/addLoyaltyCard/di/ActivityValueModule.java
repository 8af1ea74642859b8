package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

/**
 * Provides LoyaltySummaryListener as the same LoyaltySummaryActivity object, and no new listener
 * is created.
 */
@Module
public final class ActivityValueModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      k_2.f(activity, "activity");
      return activity;
   }
}
