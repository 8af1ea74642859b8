/*
 * Static helper that calls ActivityProviderModule.provideActivityView and passes the listener on
 * only if it is non-null.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Being abstract with no get(), the class is used only through its static method.
 */
public abstract class ActivityProviderModuleFactory implements Factory<LoyaltySummaryListener> {
   public static LoyaltySummaryListener proxyProvideActivityView(ActivityProviderModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null listener.
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
