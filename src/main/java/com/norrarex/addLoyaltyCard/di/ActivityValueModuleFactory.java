/*
 * Static helper that invokes ActivityValueModule.provideActivityView and returns the listener only
 * if it is non-null.
 */
package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and has no get() of its own, so it is reached only through its static
 * method.
 */
public abstract class ActivityValueModuleFactory implements Factory<LoyaltySummaryListener> {
   public static LoyaltySummaryListener proxyProvideActivityView(ActivityValueModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      // A null result throws NullPointerException at this point.
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
