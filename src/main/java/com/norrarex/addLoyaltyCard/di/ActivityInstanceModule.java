/*
 * Supplies the LoyaltySummaryListener inside ScreenSubcomponent by handing back the
 * LoyaltySummaryActivity that the parent graph binds.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ActivityInstanceModule {
   @Provides
   public final LoyaltySummaryListener provideActivityView(LoyaltySummaryActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // No wrapper is made: the listener is the very activity object that was injected.
      return activity;
   }
}
