/*
 * Static helper that calls ActivityInstanceModule.provideActivityView and refuses a null result
 * before returning it.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and declares no get(), so only the static method below is usable without a
 * subclass.
 */
public abstract class ActivityInstanceModuleFactory implements Factory<LoyaltySummaryListener> {
   public static LoyaltySummaryListener proxyProvideActivityView(ActivityInstanceModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null.
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
