package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

public final class FragmentLifecycleFactory2 implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
  /**
   * Yields the bottom sheet's own getLifecycleEvents() stream, read once per call through
   * FragmentModule.
   */
  public static h.b.l_2<LifecycleEvent> provideLifecycle(FragmentModule instance,
      PaymentMethodBottomSheet fragment) {
    h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
    dagger.a.g_2.e(lifecycle);
    return lifecycle;
  }
}
