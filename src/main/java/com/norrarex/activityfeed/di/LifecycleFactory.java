package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import h.b.l_2;

/**
 * Static entry that delegates to provideLifecycle, passes the result to g_2.e, then returns that
 * same reference.
 */
public final class LifecycleFactory implements dagger.a.c<l_2<LifecycleEvent>> {
    public static l_2<LifecycleEvent> proxyProvideLifecycle(FeedFragmentModule module, com.norrarex.activityfeed.ui.ActivityContentFragment fragment) {
        l_2<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
