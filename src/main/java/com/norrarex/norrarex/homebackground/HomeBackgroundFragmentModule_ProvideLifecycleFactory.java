package com.norrarex.norrarex.homebackground;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * Static provider for the fragment's lifecycle observable, the stream every presenter subscription
 * is bound to.
 */
public final class HomeBackgroundFragmentModule_ProvideLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
    public static Observable<LifecycleEvent> provideLifecycle(HomeBackgroundFragmentModule homeBackgroundFragmentModule, HomeBackgroundFragment homeBackgroundFragment) {
        return (Observable) Preconditions.checkNotNull(homeBackgroundFragmentModule.provideLifecycle(homeBackgroundFragment));
    }
}
