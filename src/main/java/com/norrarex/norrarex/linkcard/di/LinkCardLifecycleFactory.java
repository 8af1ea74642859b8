package com.norrarex.norrarex.linkcard.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;

import com.norrarex.norrarex.linkcard.di.Factory;
import dagger.internal.Preconditions;

import h.b.l_2;

public final class LinkCardLifecycleFactory implements Factory<l_2<LifecycleEvent>> {
  /**
   * Takes lifecycle events from the module, passes them to Preconditions.e, then returns them
   * unchanged.
   */
  public static l_2<LifecycleEvent> provideLifecycle(LinkCardModule module, SettingsFragment2 fragment) {
    l_2<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
    Preconditions.e(lifecycle);
    return lifecycle;
  }
}
