package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.fragments.MyAccountFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LifecycleProviderFactory implements Factory<LifecycleEventSource> {
  /**
   * The lifecycle source for MyAccountFragment comes from ManageAccountModule; the result goes
   * through Preconditions.e before it is returned.
   */
  public static LifecycleEventSource provide(ManageAccountModule instance, MyAccountFragment fragment) {
    LifecycleEventSource lifecycleEventSource = instance.provideManageAccountLifecycle(fragment);
    Preconditions.checkNotNull(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
