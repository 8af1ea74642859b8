package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoyaltySummaryActivityViewFactory implements Factory<LoyaltySummaryListener> {
   /**
    * Static pass-through. The result is the same LoyaltySummaryActivity object given, seen through
    * its listener interface.
    */
   public static LoyaltySummaryListener proxyProvideActivityView(LoyaltySummaryModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      Preconditions.checkNotNull(listener);
      return listener;
   }
}
