/*
 * Dagger factory for the screen's lifecycle stream. get() pulls the fragment from its provider on
 * each call, hands it to the module's provideLifecycle, and rejects a null result. The static
 * provideLifecycle lets other generated code run the same path without a factory instance.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

public final class RetailerFragmentModule_ProvideLifecycleFactory implements dagger.internal.Factory<Observable<LifecycleEvent>> {
    private final RetailerFragmentModule module;
    private final javax.inject.Provider<RetailerPlaceholderFragment> fragmentProvider;

    public RetailerFragmentModule_ProvideLifecycleFactory(RetailerFragmentModule module, javax.inject.Provider<RetailerPlaceholderFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * A fresh fragment lookup and module call happen on every get(); nothing is cached here.
     */
    @Override
    public Observable<LifecycleEvent> get() {
        return provideLifecycle(module, fragmentProvider.get());
    }

    /**
     * Delegates to the module instance and passes the result through dagger.internal.Preconditions.e before
     * returning it.
     */
    public static Observable<LifecycleEvent> provideLifecycle(RetailerFragmentModule instance, RetailerPlaceholderFragment fragment) {
        Observable<LifecycleEvent> provideLifecycle = instance.provideLifecycle(fragment);
        // Throws NullPointerException if the module returned null, so a missing stream fails at
        // injection time rather than when something subscribes to it.
        dagger.internal.Preconditions.checkNotNull(provideLifecycle);
        return provideLifecycle;
    }
}
