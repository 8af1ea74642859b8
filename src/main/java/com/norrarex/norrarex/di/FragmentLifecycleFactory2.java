/*
 * Asks FragmentModule for a PaymentMethodBottomSheet's lifecycle event stream and throws a
 * NullPointerException instead of returning a null Observable.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public abstract class FragmentLifecycleFactory2 implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
  public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
    dagger.internal.Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}
