package com.norrarex.ordering.liveorders;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>> {
   /**
    * Returns the fragment's own lifecycle event stream through the module. No new stream is
    * created.
    */
   public static h.b.l_2<LifecycleEvent> provideLifecycle(OrderingModule module, LiveOrdersFragment fragment) {
      h.b.l_2<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
      Preconditions.e(lifecycle);
      return lifecycle;
   }
}
