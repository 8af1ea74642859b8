/*
 * Static helper that runs ActivityModule.provideActivityView and returns its listener only when it
 * is non-null.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no get() of its own, so callers use the static method directly.
 */
public abstract class ActivityModuleFactory implements Factory<LoyaltySummaryListener> {
   public static LoyaltySummaryListener proxyProvideActivityView(ActivityModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      // A null listener throws NullPointerException here instead of reaching the fragment.
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
