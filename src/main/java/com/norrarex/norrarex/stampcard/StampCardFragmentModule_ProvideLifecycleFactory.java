/*
 * Dagger factory for the lifecycle event stream. get pulls the fragment from its provider on each
 * call and hands it to the module's provideLifecycle. The static method makes that call and passes
 * the result through checkNotNull, so a null stream fails at injection time instead of reaching
 * the presenter.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StampCardFragmentModule_ProvideLifecycleFactory implements Factory<io.reactivex.Observable<LifecycleEvent>> {

    private final StampCardFragmentModule module;

    private final Provider<StampCardFragment> fragmentProvider;

    public StampCardFragmentModule_ProvideLifecycleFactory(
            StampCardFragmentModule module, Provider<StampCardFragment> fragmentProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public io.reactivex.Observable<LifecycleEvent> get() {
        return provideLifecycle(module, fragmentProvider.get());
    }

    public static io.reactivex.Observable<LifecycleEvent> provideLifecycle(
            StampCardFragmentModule instance, StampCardFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
