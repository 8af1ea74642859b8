package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

public final class YoyoCompetitionLifecycleFactory implements dagger.a.c<LifecycleEventSource> {
  /**
   * The lifecycle source is the YoyoCompetitionActivity argument itself; YoyoCompetitionModule
   * returns it unchanged.
   */
  public static LifecycleEventSource provideLifecycleProvider(YoyoCompetitionModule instance,
      YoyoCompetitionActivity activity) {
    LifecycleEventSource lifecycleEventSource = instance.provideLifecycleProvider(activity);
    dagger.a.g_2.e(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
