package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.a.c;
import dagger.a.g_2;

public final class LoyaltySummaryActivityViewFactory implements c<LoyaltySummaryListener> {
   /**
    * Static pass-through. The result is the same LoyaltySummaryActivity object given, seen through
    * its listener interface.
    */
   public static LoyaltySummaryListener proxyProvideActivityView(LoyaltySummaryModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      g_2.e(listener);
      return listener;
   }
}
