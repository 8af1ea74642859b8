/*
 * Dependency-injection factory that yields the purchase sheet's lifecycle-event stream by passing
 * the fragment from its provider to PbbaOffersModule. get asks the provider for the fragment on
 * every call. The static provideLifecycle performs the same lookup but throws when the module
 * returns null, a check get does not make.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class LifecycleProvider_Factory implements Factory<Observable<LifecycleEvent>> {

    private final PbbaOffersModule module;

    private final javax.inject.Provider<PurchaseBottomSheetFragment> fragmentProvider;

    public LifecycleProvider_Factory(
            PbbaOffersModule module,
            javax.inject.Provider<PurchaseBottomSheetFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Observable<LifecycleEvent> get() {
        return module.provideLifecycle(fragmentProvider.get());
    }

    public static Observable<LifecycleEvent> provideLifecycle(PbbaOffersModule module, PurchaseBottomSheetFragment fragment) {
        Observable<LifecycleEvent> lifecycle = module.provideLifecycle(fragment);
        Preconditions.checkNotNullFromProvides(lifecycle);
        return lifecycle;
    }
}
