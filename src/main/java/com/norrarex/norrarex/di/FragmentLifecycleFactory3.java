package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

public final class FragmentLifecycleFactory3 implements c<l_2<LifecycleEvent>> {
   /**
    * Calls provideFragmentLifecycle on the given module and passes the stream through g_2.e before
    * returning it.
    */
   public static l_2<LifecycleEvent> proxyProvideFragmentLifecycle(FragmentLifecycleModule2 instance, PostCardLinkNotificationsFragment fragment) {
      return (l_2)g_2.e(instance.provideFragmentLifecycle(fragment));
   }
}
