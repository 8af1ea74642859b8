package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

/**
 * Static entry point that calls the module and passes the result to g_2.e before returning it.
 */
public final class ShareVoucherLifecycleFactory implements c<l_2<LifecycleEvent>>
{
  public static l_2<LifecycleEvent> provideLifecycle(ShareVoucherModule module, ShareVoucherActivity activity)
  {
    l_2<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
    g_2.e(lifecycle);
    return lifecycle;
  }
}
