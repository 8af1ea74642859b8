package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public final class ChangeEmailLifecycleFactory implements dagger.a.c<LifecycleEventSource> {
  /**
   * Returns the fragment itself as its LifecycleEventSource, after passing it to dagger.a.g_2.e.
   */
  public static LifecycleEventSource create(ChangeEmailModule module, ChangeEmailFragment fragment) {
    LifecycleEventSource lifecycleProvider = module.provideChangeEmailLifecycle(fragment);
    dagger.a.g_2.e(lifecycleProvider);
    return lifecycleProvider;
  }
}
