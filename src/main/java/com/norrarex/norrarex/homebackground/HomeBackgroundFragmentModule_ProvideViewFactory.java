/*
 * A Dagger factory that supplies the fragment as the StampCardView2 the presenter talks to,
 * resolving it through the fragment provider on each call.
 */
package com.norrarex.norrarex.homebackground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBackgroundFragmentModule_ProvideViewFactory implements Factory<StampCardView2> {
    private final HomeBackgroundFragmentModule module;
    private final Provider<HomeBackgroundFragment> homeBackgroundFragmentProvider;

    public HomeBackgroundFragmentModule_ProvideViewFactory(HomeBackgroundFragmentModule module, Provider<HomeBackgroundFragment> homeBackgroundFragmentProvider) {
        this.module = module;
        this.homeBackgroundFragmentProvider = homeBackgroundFragmentProvider;
    }

    @Override
    public StampCardView2 get() {
        return provideView(module, homeBackgroundFragmentProvider.get());
    }

    public static StampCardView2 provideView(HomeBackgroundFragmentModule homeBackgroundFragmentModule, HomeBackgroundFragment homeBackgroundFragment) {
        // The returned view is the fragment itself; a null from the module is rejected with
        // NullPointerException.
        return (StampCardView2) Preconditions.checkNotNull(homeBackgroundFragmentModule.provideView(homeBackgroundFragment));
    }
}
