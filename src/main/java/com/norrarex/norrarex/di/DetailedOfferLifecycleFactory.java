/*
 * Asks DetailedOfferModule for the detailed-offer activity's lifecycle event stream, and fails
 * with a NullPointerException on a null stream. The cast to the raw Observable leaves the generic
 * type unchecked.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public abstract class DetailedOfferLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
   public static Observable<LifecycleEvent> proxyProvideDetailedOfferLifecycle(DetailedOfferModule instance, DetailedOfferAlligatorActivity activity) {
      return (Observable)Preconditions.checkNotNull(instance.provideDetailedOfferLifecycle(activity));
   }
}
