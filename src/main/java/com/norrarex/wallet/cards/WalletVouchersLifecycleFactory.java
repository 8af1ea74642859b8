package com.norrarex.wallet.cards;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.b.l_2;

public final class WalletVouchersLifecycleFactory implements Factory<l_2<LifecycleEvent>> {
  public static l_2<LifecycleEvent> provideLifecycle(WalletVouchersModule instance,
      WalletVouchersFragment fragment) {
    // Throws NullPointerException if the fragment yields null lifecycle events.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle(fragment));
  }
}
