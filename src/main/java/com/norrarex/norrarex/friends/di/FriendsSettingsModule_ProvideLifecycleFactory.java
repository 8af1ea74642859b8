/*
 * Dagger factory for the lifecycle stream. On each call, get() fetches the fragment from its
 * provider and hands it to the static method. That method calls the module's provider method and
 * rejects a null result before returning it. The static method also lets callers build the value
 * without a factory instance.
 */
package com.norrarex.norrarex.friends.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FriendsSettingsModule_ProvideLifecycleFactory implements dagger.internal.Factory<Observable<LifecycleEvent>> {
    private final FriendsSettingsModule module;
    private final Provider<FriendsSettingsFragment> fragmentProvider;

    public FriendsSettingsModule_ProvideLifecycleFactory(FriendsSettingsModule module, Provider<FriendsSettingsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Observable<LifecycleEvent> get() {
        return provideLifecycle(module, fragmentProvider.get());
    }
    /**
     * Static entry point that delegates to the module and passes the result through Preconditions.e before
     * returning it.
     */
    public static Observable<LifecycleEvent> provideLifecycle(FriendsSettingsModule instance, FriendsSettingsFragment fragment) {
        Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        // Throws if the module returned null, so a null stream never reaches the presenter's
        // constructor.
        Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }

}
