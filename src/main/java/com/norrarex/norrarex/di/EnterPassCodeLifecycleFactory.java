package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;

public final class EnterPassCodeLifecycleFactory implements dagger.a.c<LifecycleEventSource> {
  /**
   * Returns the EnterPassCodeActivity argument itself, as EnterPassCodeModule passes it straight
   * back as a LifecycleEventSource.
   */
  public static LifecycleEventSource provideLifecycleProvider(EnterPassCodeModule instance,
      EnterPassCodeActivity activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.a.g_2.e(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
