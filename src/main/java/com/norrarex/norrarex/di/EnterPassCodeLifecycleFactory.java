/*
 * Asks EnterPassCodeModule for the lifecycle source of an EnterPassCodeActivity and returns it,
 * throwing a NullPointerException instead of passing on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;

public abstract class EnterPassCodeLifecycleFactory implements dagger.internal.Factory<LifecycleEventSource> {
  public static LifecycleEventSource provideLifecycleProvider(EnterPassCodeModule instance,
      EnterPassCodeActivity activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.internal.Preconditions.checkNotNull(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
