package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

/**
 * The lifecycle object comes from LifecycleModule.provideLifecycle for the given activity and is
 * returned unchanged.
 */
public final class HelpCentreFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
  public static h.b.l_2<LifecycleEvent> provideLifecycle(LifecycleModule lifecycleModule,
      HelpCentreActivity activity) {
    h.b.l_2<LifecycleEvent> lifecycle = lifecycleModule.provideLifecycle(activity);
    dagger.a.g_2.e(lifecycle);
    return lifecycle;
  }
}
