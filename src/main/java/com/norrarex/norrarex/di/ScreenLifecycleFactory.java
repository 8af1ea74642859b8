package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;

public final class ScreenLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
  /**
   * Yields StudentVerificationDialog's getLifecycleEvents() stream as read at call time through
   * ScreenFragmentModule.
   */
  public static h.b.l_2<LifecycleEvent> provideLifecycle(ScreenFragmentModule instance,
      StudentVerificationDialog fragment) {
    h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
    dagger.a.g_2.e(lifecycle);
    return lifecycle;
  }
}
