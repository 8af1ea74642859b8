/*
 * Static helper that fetches the content fragment's lifecycle stream from FeedFragmentModule and
 * fails fast on null.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

public abstract class LifecycleFactory implements dagger.internal.Factory<Observable<LifecycleEvent>> {
    public static Observable<LifecycleEvent> proxyProvideLifecycle(FeedFragmentModule module, com.norrarex.activityfeed.ui.ActivityContentFragment fragment) {
        Observable<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
        // A null observable throws NullPointerException here instead of reaching subscribers.
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
