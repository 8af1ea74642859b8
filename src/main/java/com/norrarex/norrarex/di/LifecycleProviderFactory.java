package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.fragments.MyAccountFragment;

import dagger.a.c;
import dagger.a.g_2;

final public class LifecycleProviderFactory implements c<LifecycleEventSource> {
  /**
   * The lifecycle source for MyAccountFragment comes from ManageAccountModule; the result goes
   * through g_2.e before it is returned.
   */
  public static LifecycleEventSource provide(ManageAccountModule instance, MyAccountFragment fragment) {
    LifecycleEventSource lifecycleEventSource = instance.provideManageAccountLifecycle(fragment);
    g_2.e(lifecycleEventSource);
    return lifecycleEventSource;
  }
}
