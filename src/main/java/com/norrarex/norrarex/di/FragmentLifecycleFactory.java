package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class FragmentLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Returns the DiscoverFragment's getLifecycle_2 result via the module, after passing it to
     * dagger.a.g_2.e.
     */
    public static h.b.l_2<LifecycleEvent> create(FragmentLifecycleModule module,
                                           DiscoverFragment fragment) {
        h.b.l_2<LifecycleEvent> lifecycle =
                module.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }


}
