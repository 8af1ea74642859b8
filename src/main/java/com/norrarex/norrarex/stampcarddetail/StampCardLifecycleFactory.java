package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import h.b.l_2;

public final class StampCardLifecycleFactory implements dagger.a.c<l_2<LifecycleEvent>> {

    /**
     * Static entry that delegates to StampCardFragmentModule.provideLifecycle. The module instance
     * must be supplied by the caller.
     */
    public static l_2<LifecycleEvent> provideLifecycle(StampCardFragmentModule stampCardFragmentModule, StampCardNcaDetailFragment fragment) {
        l_2<LifecycleEvent> lifecycle = stampCardFragmentModule.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
