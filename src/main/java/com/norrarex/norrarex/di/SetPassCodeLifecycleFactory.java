/*
 * Asks SetPassCodeModule for the lifecycle source of a SetPassCodeActivity and returns it,
 * throwing a NullPointerException instead of passing on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;

public abstract class SetPassCodeLifecycleFactory implements dagger.internal.Factory<LifecycleEventSource> {
  public static LifecycleEventSource provideLifecycleProvider(SetPassCodeModule instance,
      SetPassCodeActivity activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.internal.Preconditions.checkNotNull(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
