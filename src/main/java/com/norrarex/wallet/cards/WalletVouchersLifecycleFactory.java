/*
 * Dagger factory that gets the fragment's lifecycle-event stream from WalletVouchersModule.
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.norrarex.wallet.cards;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class WalletVouchersLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
  public static Observable<LifecycleEvent> provideLifecycle(WalletVouchersModule instance,
      WalletVouchersFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle(fragment));
  }
}
