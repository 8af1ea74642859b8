package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

public final class DetailedOfferLifecycleFactory implements c<l_2<LifecycleEvent>> {
   /**
    * Calls the module method directly, so the DetailedOfferLifecycle qualifier plays no part here.
    */
   public static l_2<LifecycleEvent> proxyProvideDetailedOfferLifecycle(DetailedOfferModule instance, DetailedOfferAlligatorActivity activity) {
      return (l_2)g_2.e(instance.provideDetailedOfferLifecycle(activity));
   }
}
