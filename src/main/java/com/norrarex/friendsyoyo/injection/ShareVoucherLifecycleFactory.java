package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Static entry point that calls the module and passes the result to Preconditions.e before returning it.
 */
public abstract class ShareVoucherLifecycleFactory implements Factory<Observable<LifecycleEvent>>
{
  public static Observable<LifecycleEvent> provideLifecycle(ShareVoucherModule module, ShareVoucherActivity activity)
  {
    Observable<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
    Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}
