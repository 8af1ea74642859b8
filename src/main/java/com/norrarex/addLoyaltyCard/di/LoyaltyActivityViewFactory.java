/*
 * Static helper that calls LoyaltyFragmentModule.provideActivityView and returns the listener only
 * if it is non-null.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract, with no get() of its own, so only the static method is usable.
 */
public abstract class LoyaltyActivityViewFactory implements Factory<LoyaltySummaryListener> {
   public static LoyaltySummaryListener proxyProvideActivityView(LoyaltyFragmentModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null listener.
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
