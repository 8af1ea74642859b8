/*
 * Asks UserModule for the lifecycle source of a ChangePasswordFragment and returns it, throwing a
 * NullPointerException instead of passing on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ChangePasswordFragment;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class ActivityLifecycleFactory implements dagger.internal.Factory<LifecycleEventSource> {
  public static LifecycleEventSource provideLifecycleProvider(UserModule instance,
      ChangePasswordFragment activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.internal.Preconditions.checkNotNull(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
