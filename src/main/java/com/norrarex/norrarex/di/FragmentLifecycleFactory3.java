package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public abstract class FragmentLifecycleFactory3 implements Factory<Observable<LifecycleEvent>> {
   /**
    * Calls provideFragmentLifecycle on the given module and passes the stream through Preconditions.e before
    * returning it.
    */
   public static Observable<LifecycleEvent> proxyProvideFragmentLifecycle(FragmentLifecycleModule2 instance, PostCardLinkNotificationsFragment fragment) {
      return (Observable)Preconditions.checkNotNull(instance.provideFragmentLifecycle(fragment));
   }
}
