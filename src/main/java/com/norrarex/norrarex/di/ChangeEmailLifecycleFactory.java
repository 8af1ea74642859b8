/*
 * Static factory that obtains a LifecycleEventSource for a ChangeEmailFragment via
 * ChangeEmailModule, which hands back the fragment itself.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class ChangeEmailLifecycleFactory implements dagger.internal.Factory<LifecycleEventSource> {
  /**
   * Returns the fragment itself as its LifecycleEventSource, after passing it to dagger.internal.Preconditions.e.
   */
  public static LifecycleEventSource create(ChangeEmailModule module, ChangeEmailFragment fragment) {
    LifecycleEventSource lifecycleProvider = module.provideChangeEmailLifecycle(fragment);
    // Throws NullPointerException if the module yields null; with ChangeEmailModule that happens
    // only when the fragment passed in is null.
    dagger.internal.Preconditions.checkNotNull(lifecycleProvider);
    return lifecycleProvider;
  }
}
