/*
 * Static hook that gets the dialog's lifecycle-event Observable from
 * WithdrawConsentModule.provideLifecycle and rejects a null result with Dagger's
 * Preconditions.checkNotNull before returning it.
 */
package com.norrarex.norrarex.withdrawconsent;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class WithdrawConsentModuleProvideLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
  public static Observable<LifecycleEvent> proxyProvideLifecycle(WithdrawConsentModule instance,
      WithdrawConsentDialog fragment) {
    Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
    Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}
