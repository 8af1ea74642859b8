/*
 * Dagger factory for the StampCardScreen binding. get fetches the fragment from its provider and
 * passes it through the module's provideView, which returns the fragment itself. The static helper
 * checks the result for null before returning it, so a null screen is never handed out.
 */
package com.norrarex.norrarex.stampcard;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StampCardFragmentModule_ProvideViewFactory implements Factory<StampCardScreen> {

    private final StampCardFragmentModule module;

    private final Provider<StampCardFragment> fragmentProvider;

    public StampCardFragmentModule_ProvideViewFactory(
            StampCardFragmentModule module, Provider<StampCardFragment> fragmentProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public StampCardScreen get() {
        return provideView(module, fragmentProvider.get());
    }

    public static StampCardScreen provideView(
            StampCardFragmentModule instance, StampCardFragment fragment) {
        StampCardScreen view = instance.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
