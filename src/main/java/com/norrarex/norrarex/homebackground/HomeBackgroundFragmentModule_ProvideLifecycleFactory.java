/*
 * A Dagger factory for the named lifecycle stream. On each get it fetches the fragment from its
 * provider and calls the module's provideLifecycle.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HomeBackgroundFragmentModule_ProvideLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
    private final HomeBackgroundFragmentModule module;
    private final Provider<HomeBackgroundFragment> homeBackgroundFragmentProvider;

    public HomeBackgroundFragmentModule_ProvideLifecycleFactory(HomeBackgroundFragmentModule module, Provider<HomeBackgroundFragment> homeBackgroundFragmentProvider) {
        this.module = module;
        this.homeBackgroundFragmentProvider = homeBackgroundFragmentProvider;
    }

    @Override
    public Observable<LifecycleEvent> get() {
        // Nothing is cached: every get fetches the fragment again and returns what
        // getLifecycleEvents gives at that moment.
        return provideLifecycle(module, homeBackgroundFragmentProvider.get());
    }

    public static Observable<LifecycleEvent> provideLifecycle(HomeBackgroundFragmentModule homeBackgroundFragmentModule, HomeBackgroundFragment homeBackgroundFragment) {
        // checkNotNull throws NullPointerException if the module returns null, because this
        // binding is not declared nullable.
        return (Observable) Preconditions.checkNotNull(homeBackgroundFragmentModule.provideLifecycle(homeBackgroundFragment));
    }
}
