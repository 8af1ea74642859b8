package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

/**
 * Binds LoyaltySummaryListener to the LoyaltySummaryActivity instance itself, and nothing new is
 * created.
 */
@Module
public final class ActivityModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      k_2.f(activity, "activity");
      return activity;
   }
}
