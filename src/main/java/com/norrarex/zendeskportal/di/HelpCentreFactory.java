/*
 * Static provision helper that asks LifecycleModule for a HelpCentreActivity's stream of lifecycle
 * events. It returns that Observable only when it is not null.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

public abstract class HelpCentreFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
  public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(LifecycleModule lifecycleModule,
      HelpCentreActivity activity) {
    io.reactivex.Observable<LifecycleEvent> lifecycle = lifecycleModule.provideLifecycle(activity);
    // Guards against a null stream, which would otherwise fail only when something subscribes to
    // it.
    dagger.internal.Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}
