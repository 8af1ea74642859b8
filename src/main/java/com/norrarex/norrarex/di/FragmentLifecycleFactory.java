/*
 * Static factory that returns the lifecycle event Observable of a DiscoverFragment through
 * FragmentLifecycleModule.provideLifecycle, rejecting null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class FragmentLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    /**
     * Returns the DiscoverFragment's getLifecycleEvents result via the module, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static io.reactivex.Observable<LifecycleEvent> create(FragmentLifecycleModule module,
                                           DiscoverFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle =
                module.provideLifecycle(fragment);
        // If getLifecycleEvents returns null, this throws NullPointerException instead of
        // injecting a null stream.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }


}
