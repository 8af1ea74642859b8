/*
 * Asks YoyoCompetitionModule for the lifecycle source of a YoyoCompetitionActivity and returns it,
 * throwing a NullPointerException instead of passing on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

public abstract class YoyoCompetitionLifecycleFactory implements dagger.internal.Factory<LifecycleEventSource> {
  public static LifecycleEventSource provideLifecycleProvider(YoyoCompetitionModule instance,
      YoyoCompetitionActivity activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.internal.Preconditions.checkNotNull(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
