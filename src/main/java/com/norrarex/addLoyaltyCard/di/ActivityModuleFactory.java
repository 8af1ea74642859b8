package com.norrarex.addLoyaltyCard.di;

import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryListener;

import dagger.a.c;
import dagger.a.g_2;

public final class ActivityModuleFactory implements c<LoyaltySummaryListener> {
   /**
    * Static pass-through to ActivityModule. The listener returned is the very activity passed as
    * the argument.
    */
   public static LoyaltySummaryListener proxyProvideActivityView(ActivityModule instance, LoyaltySummaryActivity activity) {
      LoyaltySummaryListener listener = instance.provideActivityView(activity);
      g_2.e(listener);
      return listener;
   }
}
