package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;

public abstract class ProvideLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {

    /**
     * Static entry point for the module method. The value is passed to dagger.internal.Preconditions.e, and then
     * that same reference is returned.
     */
    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(HomeFeedProvidesModule homeFeedProvidesModule, HomeFeedFragment fragment) {

        io.reactivex.Observable<LifecycleEvent> d = homeFeedProvidesModule.provideLifecycle(fragment);
        dagger.internal.Preconditions.checkNotNull(d);

        return d;
    }
}
