package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import dagger.a.c;
import dagger.a.g_2;

public final class CardLinkedViewFactory implements c<ActivityView> {
   /**
    * Returns the CardLinkedActivity itself, typed as ActivityView, by way of
    * provideCardLinkedView.
    */
   public static ActivityView proxyProvideCardLinkedView(FragmentLifecycleModule2 instance, CardLinkedActivity activity) {
      return (ActivityView)g_2.e(instance.provideCardLinkedView(activity));
   }
}
