/*
 * Static helper that gets the fragment's lifecycle stream from OrderingModule.provideLifecycle and
 * throws NullPointerException on a null result, so the failure shows at injection rather than at
 * subscription.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import com.norrarex.ordering.di.Factory;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {
   public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(OrderingModule module, LiveOrdersFragment fragment) {
      io.reactivex.Observable<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
      Preconditions.checkNotNull(lifecycle);
      return lifecycle;
   }
}
