package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import com.norrarex.norrarex.homeFeedFragment.Factory;

public final class ProvideLifecycleFactory implements Factory<h.b.l_2<LifecycleEvent>> {

    /**
     * Static entry point for the module method. The value is passed to dagger.a.g_2.e, and then
     * that same reference is returned.
     */
    public static h.b.l_2<LifecycleEvent> provideLifecycle(HomeFeedProvidesModule homeFeedProvidesModule, HomeFeedFragment fragment) {

        h.b.l_2<LifecycleEvent> d = homeFeedProvidesModule.provideLifecycle(fragment);
        dagger.a.g_2.e(d);

        return d;
    }
}
